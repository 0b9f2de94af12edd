/*
 * Checks, under Robolectric, that the app package's launch intent opens SplashActivity. It then
 * checks that the splash shows a white view and starts nothing at first. Once the splash time has
 * passed, it must start the game activity and finish itself.
 */
package com.lanberix.funcell.sdk.api.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.lanberix123.ares.UnityPlayerNativeActivity;
import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsWhiteSplashThenStartsTheGame() {
        // The launch intent is resolved from the app's manifest, so this fails if the launcher
        // intent filter moves off SplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorlelin.wzjx3D.quick");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Child 0 of the content frame is the view the splash base class set as content;
        // setBackgroundColor gives it a ColorDrawable, which is why the cast holds.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        ShadowActivity shadow = shadowOf(splash);
        // The switch to the game is posted with a delay on the main looper, so nothing may have
        // started before the test advances the clock.
        assertNull(shadow.peekNextStartedActivity());

        // Advancing by exactly SPLASH_MILLIS runs the delayed onSplashStop; if SplashActivity
        // waited longer than that constant, the game would not have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        assertEquals(UnityPlayerNativeActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms that SplashActivity called finish after starting the game.
        assertTrue(splash.isFinishing());
    }
}
