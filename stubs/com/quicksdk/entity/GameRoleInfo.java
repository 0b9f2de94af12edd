package com.quicksdk.entity;

/** Stand-in for QuickSDK's role info (the real SDK is not served by any registry): keeps what it is set to. */
public class GameRoleInfo {

    private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel;
    private String gameBalance, partyName, roleCreateTime, partyId, gameRoleGender, gameRolePower;
    private String partyRoleId, partyRoleName, professionId, profession, friendlist;

    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setGameRoleName(String v) { gameRoleName = v; }
    public void setGameRoleID(String v) { gameRoleID = v; }
    public void setGameUserLevel(String v) { gameUserLevel = v; }
    public void setVipLevel(String v) { vipLevel = v; }
    public void setGameBalance(String v) { gameBalance = v; }
    public void setPartyName(String v) { partyName = v; }
    public void setRoleCreateTime(String v) { roleCreateTime = v; }
    public void setPartyId(String v) { partyId = v; }
    public void setGameRoleGender(String v) { gameRoleGender = v; }
    public void setGameRolePower(String v) { gameRolePower = v; }
    public void setPartyRoleId(String v) { partyRoleId = v; }
    public void setPartyRoleName(String v) { partyRoleName = v; }
    public void setProfessionId(String v) { professionId = v; }
    public void setProfession(String v) { profession = v; }
    public void setFriendlist(String v) { friendlist = v; }

    public String getServerID() { return serverID; }
    public String getGameRoleName() { return gameRoleName; }
    public String getGameUserLevel() { return gameUserLevel; }
    public String getVipLevel() { return vipLevel; }
    public String getGameBalance() { return gameBalance; }
    public String getPartyName() { return partyName; }
}
