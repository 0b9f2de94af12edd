package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.UUID;

/**
 * Stand-in for QuickSDK's account calls (the real SDK is not served by any registry): a plain
 * login dialog that signs in any non-empty account with a new token.
 */
public class User {

    private static final User INSTANCE = new User();

    public GameRoleInfo roleInfo;
    public boolean isCreateRole;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        EditText account = new EditText(activity);
        account.setHint("Account");
        new AlertDialog.Builder(activity)
                .setTitle("Channel login")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("Log in", (dialog, which) -> signIn(account.getText().toString().trim()))
                .setNegativeButton("Cancel", (dialog, which) -> QuickSDK.getInstance().loginNotifier.onCancel())
                .show();
    }

    private void signIn(String account) {
        LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
        if (account.isEmpty()) {
            notifier.onFailed("Enter an account", "");
            return;
        }
        UserInfo user = new UserInfo();
        user.setUID(account);
        user.setToken(UUID.randomUUID().toString());
        notifier.onSuccess(user);
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /**
     * This stub only stores the role and the create-role flag for a test to read, whereas
     * QuickSDK's setGameRoleInfo passes them on to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        this.roleInfo = roleInfo;
        this.isCreateRole = isCreateRole;
    }
}
