/*
 * Drives ThirdSdk through the host activity and the com.quicksdk classes. It checks what reaches
 * the game through PlatformInterface.received, and what reaches QuickSDK through Sdk's recorded
 * calls and the order and role objects Payment and User keep. Each test gets a new host activity
 * from setup, but those classes are static singletons that outlive a test. So startGame empties
 * both recording lists, and tests that change their behaviour (paid, exit dialog) change it back
 * in finally blocks. Login dialogs are answered through ShadowAlertDialog, and work posted to the
 * main looper runs only when a test idles it.
 */
package com.lanberix.funcell.sdk.funcell.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.lanberix.funcell.common.sdk.api.IThirdPlatform;
import com.lanberix123.PlatformInterface;
import com.lanberix123.ares.UnityPlayerNativeActivity;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ThirdSdkTest {

    /**
     * The uid and name handed to the game are the channel type, a dash and the channel's UID;
     * Extend here returns 9, so alice becomes 9-alice.
     */
    private static final String UID = Extend.getInstance().getChannelType() + "-";

    private ActivityController<UnityPlayerNativeActivity> game;
    private IThirdPlatform platform;
    /**
     * Refers to the same list object, so the clear in startGame empties what this field reads.
     */
    private final List<String> received = PlatformInterface.received;

    /**
     * setup runs create, start and resume, so ThirdSdk is built and Sdk's onCreate is recorded
     * before each test; the calls list is cleared first, so the previous activity's calls do not
     * remain.
     */
    @Before
    public void startGame() {
        received.clear();
        Sdk.getInstance().calls.clear();
        game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        platform = game.get().thirdPlatform;
    }

    /**
     * Uses the latest dialog only, so doLogin must have shown one. It types the account into the
     * dialog's custom view and presses the given button. It then idles the main looper so that any
     * answer posted there runs before the test reads received.
     */
    private void answerLogin(String account, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The product code, key, landscape flag and domain host 19 are what ThirdSdk read at start-up
     * and passed on. Sdk.init posts its answer, so the success log is looked for only after the
     * idle.
     */
    @Test
    public void startUpReadsConfigAndInitialisesQuickSdk() {
        assertEquals("quick-product-code", Sdk.getInstance().productCode);
        assertEquals("quick-product-key", Sdk.getInstance().productKey);
        assertTrue(QuickSDK.getInstance().isLandScape());
        assertEquals(19, PlatformInterface.domainHost);
        assertEquals("onCreate", Sdk.getInstance().calls.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ThirdSdk").stream().anyMatch(l -> l.msg.equals("****渠道返回初始化成功")));
    }

    /**
     * A new token is a random UUID, 36 characters of hex digits and dashes. The regex captures it
     * and, through \1, requires the last argument (the session id) to equal it; ext must be empty.
     */
    @Test
    public void loginAnswersReachTheGame() {
        platform.doLogin();
        answerLogin("alice", AlertDialog.BUTTON_POSITIVE);
        assertTrue(received.get(0), received.get(0)
                .matches("LoginSuccess\\(([-0-9a-f]{36}), " + UID + "alice, " + UID + "alice, , \\1\\)"));
        platform.doLogin();
        // An empty account makes User report onFailed, which reaches the game as
        // LoginCancelNormal(0); the Cancel button calls onCancel and gives LoginCancelNormal(1).
        answerLogin("", AlertDialog.BUTTON_POSITIVE);
        platform.doLogin();
        answerLogin("bob", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("LoginCancelNormal(0)", "LoginCancelNormal(1)"), received.subList(1, 3));
    }

    @Test
    public void switchedAccountLogsInOnceWithoutTheLoginScreen() {
        // mUserInfo is static, so a user stored by an earlier test would otherwise make doLogin
        // skip the dialog.
        ThirdSdk.mUserInfo = null;
        // A switch with a null user stores nothing, so the doLogin that follows still opens the
        // dialog.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        platform.doLogin();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // Reset so the later null check proves that doLogin opened no new dialog.
        ShadowAlertDialog.reset();
        received.clear();
        UserInfo bob = new UserInfo();
        bob.setUID("bob");
        bob.setToken("t-bob");
        // Every switch, even the null one that follows, tells the game to log out. The null switch
        // does not clear bob, so doLogin then hands bob's token to the game as both the first and
        // the last argument, without a dialog. The stored user is used once only: the next doLogin
        // shows the dialog again.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(bob);
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        platform.doLogin();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("PlatformToGameLogoutNormal()", "PlatformToGameLogoutNormal()",
                "LoginSuccess(t-bob, " + UID + "bob, " + UID + "bob, , t-bob)"), received);
        platform.doLogin();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * One logout request yields exactly one PlatformToGameLogoutNormal for the game.
     */
    @Test
    public void logoutReachesTheChannelAndTheGame() {
        platform.GameToPlatformLogout();
        assertEquals(List.of("PlatformToGameLogoutNormal()"), received);
    }

    /**
     * The item name 2000钻石 splits into count 2000 and goods name 钻石, and MONEY 30f becomes amount
     * 30.0. The order id serves as both the cp order id and the extras params. An empty vip level
     * reaches the channel still empty, unlike in the role reports.
     */
    @Test
    public void payBuildsTheOrderAndReportsTheChannelsAnswer() {
        PlatformInterface.gsId = "s1";
        PlatformInterface.roleName = "Hero";
        PlatformInterface.vipLevel = "";
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_STRING", "ord-1");
        bundle.putString("PAY_ITEM_STRING", "gem2000");
        bundle.putFloat("MONEY", 30f);
        bundle.putString("PAY_ITEM_NAME", "2000钻石");
        platform.doPay(bundle);
        OrderInfo order = Payment.getInstance().orderInfo;
        assertEquals("钻石", order.getGoodsName());
        assertEquals(2000, order.getCount());
        assertEquals(30.0, order.getAmount(), 0);
        assertEquals("gem2000", order.getGoodsID());
        assertEquals("ord-1", order.getCpOrderID());
        assertEquals("ord-1", order.getExtrasParams());
        GameRoleInfo role = Payment.getInstance().roleInfo;
        assertEquals("s1", role.getServerID());
        assertEquals("Hero", role.getGameRoleName());
        assertEquals("", role.getVipLevel());

        // A name with no leading number, 月卡, gives count 1; setPaid makes Payment answer success,
        // and is switched back in finally so other tests see unpaid answers.
        bundle.putString("PAY_ITEM_NAME", "月卡");
        Payment.getInstance().setPaid(true);
        try {
            platform.doPay(bundle);
        } finally {
            Payment.getInstance().setPaid(false);
        }
        assertEquals(1, Payment.getInstance().orderInfo.getCount());
        // Only the leading integer digits count: 6.5 Gold 元宝! gives 6.
        bundle.putString("PAY_ITEM_NAME", "6.5 Gold 元宝!");
        platform.doPay(bundle);
        assertEquals(6, Payment.getInstance().orderInfo.getCount());
        // Each unpaid answer calls doPayCallback with an empty string, which the record prints as
        // doPayCallback(). The paid answer calls getOrderListWithNoCallBack with the order id and
        // no doPayCallback.
        assertEquals(List.of("doPayCallback()", "getOrderListWithNoCallBack(ord-1)", "doPayCallback()"), received);
    }

    /**
     * Empty game values are replaced before they reach the channel: gold balance by 0, vip level
     * by 1 and union name by 无, while level 12 becomes the string 12. doSdkNotifyZone reports a
     * new role, and doLevelChange reports an existing one.
     */
    @Test
    public void roleReportsCarryTheGamesRoleWithDefaults() {
        PlatformInterface.gsId = "s2";
        PlatformInterface.roleName = "Hero";
        PlatformInterface.level = 12;
        PlatformInterface.vipLevel = "";
        PlatformInterface.goldBalance = "";
        PlatformInterface.unionName = "";
        platform.doSdkNotifyZone();
        GameRoleInfo role = User.getInstance().roleInfo;
        assertTrue(User.getInstance().isCreateRole);
        assertEquals("s2", role.getServerID());
        assertEquals("Hero", role.getGameRoleName());
        assertEquals("12", role.getGameUserLevel());
        assertEquals("0", role.getGameBalance());
        assertEquals("1", role.getVipLevel());
        assertEquals("无", role.getPartyName());

        PlatformInterface.vipLevel = "5";
        platform.doLevelChange();
        assertFalse(User.getInstance().isCreateRole);
        assertEquals("5", User.getInstance().roleInfo.getVipLevel());
        // Set back to true first, so that doIntoGameStaticstics is seen to report an existing
        // role.
        User.getInstance().isCreateRole = true;
        platform.doIntoGameStaticstics();
        assertFalse(User.getInstance().isCreateRole);
    }

    /**
     * Without the channel dialog, exitGame returns 0 and the activity keeps running. With the
     * dialog, Sdk.exit answers success at once, exitGame returns 1, the activity finishes, and
     * ShadowProcess records the process kill rather than ending the test JVM.
     */
    @Test
    public void exitIsLeftToTheGameUnlessTheChannelHasAnExitDialog() {
        Activity activity = game.get();
        assertEquals(0, platform.exitGame());
        assertFalse(activity.isFinishing());
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            assertEquals(1, platform.exitGame());
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Each forwarded callback must reach Sdk in the order Android delivers it, with onRestart
     * before onStart. The -1 in the expected list is Activity.RESULT_OK.
     */
    @Test
    public void lifecycleReachesQuickSdk() {
        Sdk.getInstance().calls.clear();
        game.pause().stop().restart().resume();
        shadowOf(game.get()).callOnActivityResult(7, Activity.RESULT_OK, new Intent());
        game.newIntent(new Intent("game.NEW"));
        game.pause().stop().destroy();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onActivityResult 7 -1",
                "onNewIntent game.NEW", "onPause", "onStop", "onDestroy"), Sdk.getInstance().calls);
    }
}
