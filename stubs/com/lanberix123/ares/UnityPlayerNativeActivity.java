package com.lanberix123.ares;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanberix.funcell.common.sdk.api.IThirdPlatform;
import com.lanberix.funcell.sdk.funcell.api.ThirdSdk;

/**
 * Stand-in for the game's main activity (the Unity player is not here): it does the host's part
 * only, creating the channel's ThirdSdk and passing the activity callbacks on to it.
 */
public class UnityPlayerNativeActivity extends Activity {

    public IThirdPlatform thirdPlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thirdPlatform = new ThirdSdk(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        thirdPlatform.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        thirdPlatform.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        thirdPlatform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        thirdPlatform.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        thirdPlatform.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thirdPlatform.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        thirdPlatform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        thirdPlatform.onNewIntent(intent);
    }
}
