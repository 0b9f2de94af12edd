/*
 * Declares what the game can ask of a channel platform. It covers account login, registration and
 * logout, payment, role and statistics reports, the platform's own screens, exit handling, and the
 * platform's name, id and download address. The host activity keeps one implementation and passes
 * its lifecycle, result, intent and permission callbacks to the matching on methods.
 */
package com.lanberix.funcell.common.sdk.api;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's calls into a channel platform; each channel module implements it.
 */
public interface IThirdPlatform {

    void doInit();

    void doLogin();

    /**
     * ThirdSdk reads the order from the bundle keys ORDER_STRING, PAY_ITEM_STRING, MONEY (a float)
     * and PAY_ITEM_NAME.
     */
    void doPay(Bundle bundle);

    void doCenter(int uid, String uname);

    /**
     * ThirdSdk returns 0 to leave exiting to the game, and 1 when the channel's own exit dialog
     * handled the exit.
     */
    int exitGame();

    void doRegister();

    void GameToPlatformLogout();

    void doBBS();

    void doFeedback();

    String getPlatFormName();

    int getPlatFormId();

    String getDownloadUrl();

    void TotalUI(String uiname);

    void showLogo();

    void startCopyFiles();

    void doAntiAddictionQuery(String uid, String accessToken);

    void doSdkStatistics();

    void doSdkNotifyZone();

    void doLevelChange();

    void doActivateStaticstics();

    void doIntoGameStaticstics();

    void doSdkOther(int datatype, String data);

    void doFacebookShare(String caption, String title, String des, String url, String imgurl);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onBackPressed();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outBundle);

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
