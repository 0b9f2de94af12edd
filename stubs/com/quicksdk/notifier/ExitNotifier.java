package com.quicksdk.notifier;

/** Stand-in for QuickSDK (the channel sign-in and billing SDK, not served by any registry): its answer to Sdk.exit. */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String msg, String trace);
}
