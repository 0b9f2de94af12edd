/*
 * Shows a splash screen on a white background, then, when the splash stops, opens the game's main
 * activity and closes the splash.
 */
package com.lanberix.funcell.sdk.api.splash;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * SplashActivity 用来做闪图。
 */
public class SplashActivity extends QuickSdkSplashActivity {

    /**
     * 闪图背景色
     */
    @Override
    public int getBackgroundColor() {
    	return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startGameActivity();
    }

    public void startGameActivity() {
        // 启动游戏的主Activity
        try {
            // The game activity class is looked up by name at run time; if that fails, the stack
            // trace is printed and finish() is skipped, so the splash stays open.
            Class<?> mainClass = Class
                    .forName("com.lanberix123.ares.UnityPlayerNativeActivity");
            Intent it = new Intent(this, mainClass);
            startActivity(it);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
