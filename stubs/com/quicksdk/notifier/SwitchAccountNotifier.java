package com.quicksdk.notifier;

/** Stand-in for QuickSDK (the channel sign-in and billing SDK, not served by any registry): its answer when the player switches account in the channel. */
public interface SwitchAccountNotifier {

    void onSuccess(com.quicksdk.entity.UserInfo user);

    void onFailed(String msg, String trace);

    void onCancel();
}
