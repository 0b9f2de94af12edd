package com.quicksdk.notifier;

/** Stand-in for QuickSDK (the channel sign-in and billing SDK, not served by any registry): its answer to Payment.pay. */
public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String msg, String trace);

    void onCancel(String cpOrderID);
}
