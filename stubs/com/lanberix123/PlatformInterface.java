package com.lanberix123;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the game's side of the bridge (the Unity game that hosts this module is not
 * here). The getters hand out the role values the game has set in the public fields; the calls
 * into the game are recorded in {@link #received}, one "Name(arg, arg)" line each.
 */
public class PlatformInterface {

    public static String gsId = "";
    public static String zoneName = "";
    public static String roleName = "";
    public static String roleId = "";
    public static int level;
    public static String vipLevel = "";
    public static String unionName = "";
    public static String goldBalance = "";
    public static String roleCreateTime = "";
    public static String roleLevelupTime = "";

    public static int domainHost;
    public static final List<String> received = new ArrayList<>();

    private static void receive(String name, Object... args) {
        String list = Arrays.toString(args);
        received.add(name + "(" + list.substring(1, list.length() - 1) + ")");
    }

    public static String getGsId() { return gsId; }

    public static String GetZoneName() { return zoneName; }

    public static String GetRoleName() { return roleName; }

    public static String GetRoleID() { return roleId; }

    public static int GetLevel() { return level; }

    public static String getVipLevel() { return vipLevel; }

    public static String GetGameUnionName() { return unionName; }

    public static String GetGameGoldBalance() { return goldBalance; }

    public static String GetRoleCreatTime() { return roleCreateTime; }

    public static String getRoleLevelupTime() { return roleLevelupTime; }

    public static void setDomainHost(int host) {
        domainHost = host;
    }

    public static void LoginSuccess(String token, String uid, String uname, String ext, String sessionId) {
        receive("LoginSuccess", token, uid, uname, ext, sessionId);
    }

    public static void LoginCancelNormal(int reason) {
        receive("LoginCancelNormal", reason);
    }

    public static void PlatformToGameLogoutNormal() {
        receive("PlatformToGameLogoutNormal");
    }

    public static void getOrderListWithNoCallBack(String order) {
        receive("getOrderListWithNoCallBack", order);
    }

    public static void doPayCallback(String result) {
        receive("doPayCallback", result);
    }
}
