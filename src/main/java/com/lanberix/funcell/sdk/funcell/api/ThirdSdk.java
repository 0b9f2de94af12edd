/*
 * Bridges the game's platform requests to QuickSDK. The constructor reads channel settings from an
 * XML asset, starts the SDK and registers notifiers that report init, login, logout, account
 * switch, payment and exit results back through PlatformInterface. Game requests run their SDK
 * calls on the activity's UI thread, and pay and role reporting first fill SDK entities from
 * PlatformInterface getters. The two static fields carry a switched account from the
 * switch-account notifier to the next doLogin. Activity lifecycle events are forwarded to Sdk with
 * the stored activity, while several interface methods are empty or return null or 0.
 */
package com.lanberix.funcell.sdk.funcell.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lanberix.funcell.common.sdk.api.IThirdPlatform;
import com.lanberix123.PlatformInterface;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ThirdSdk implements IThirdPlatform {

    /**
     * Filled by readConfig from the channel element's productCode and productKey attributes and
     * passed to Sdk.init; they stay null if the asset cannot be read or has no channel element.
     */
    private String appId;
    private String appKey;
    /**
     * True unless the configured orientation is PORTRAIT; onInit passes it to setIsLandScape.
     */
    private boolean isLand;
    private Activity mContext;
    private String TAG ="ThirdSdk";
    /**
     * Static, so shared by every instance: the switch-account notifier writes it, and doLogin
     * reads it while isSwitchAccount is true.
     */
    public static UserInfo mUserInfo;
    public static boolean isSwitchAccount;

    /**
     * Order matters: readConfig must set appId, appKey and isLand before doInit, because onInit's
     * init step reads them; Sdk.onCreate also receives the activity before that init call.
     */
    public ThirdSdk(Activity activity) {
        this.mContext = activity;
        // 读取游戏各项参数等。
        readConfig(activity);
        PlatformInterface.setDomainHost(19);
        Sdk.getInstance().onCreate(activity);
        this.doInit();
    }

    @Override
    public void doInit() {
        onInit(); // 立即初始化相关内容
    }

    /**
     * 登录
     */
    @Override
    public void doLogin() {
        Log.e(TAG, "****invoke--login");
        // After an account switch, the saved user is reported straight to the game instead of
        // opening the SDK login screen, and the flag is cleared so the call after that logs in
        // normally.
        if(isSwitchAccount){
        	Log.e(TAG, "****isSwitchAccount触发登录");
        	UserInfo info = mUserInfo;
			// The game-side uid joins the channel type and the SDK UID with a hyphen: channel type
			// 5 and UID 1001 give 5-1001, the same form the login notifier builds.
			String uid = Extend.getInstance().getChannelType() + "-" + info.getUID();
			String token = info.getToken();
			isSwitchAccount=false;
			Log.e(TAG,"@@@@登录成功参数uid:"+uid+",channelType:"+Extend.getInstance().getChannelType());
			PlatformInterface.LoginSuccess(token, uid, uid, "",token);
        } else{
	        // login only starts the flow; its result arrives later through the LoginNotifier
	        // registered in onInit.
	        mContext.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                // 在相关的Activity调用这句代码：
	                User.getInstance().login(mContext);
	            }
	        });
        }  
    }

    /**
     * 支付
     */
    @Override
    public void doPay(Bundle bundle) {
        Log.e(TAG, "****invoke--pay");
        String order = bundle.getString("ORDER_STRING"); // 订单号
        final String goodsId = bundle.getString("PAY_ITEM_STRING"); // 商品id

        float money = bundle.getFloat("MONEY"); // CP需要计费的金额

        // 商品名，一般格式是数量加中文（例如：2000钻石）
        String goodsName = bundle.getString("PAY_ITEM_NAME");
        // Strips every integer or decimal number from the name and leaves the goods unit, so
        // 2000钻石 gives 钻石; a null name throws NullPointerException here, before any order is
        // built.
        String unit = goodsName.replaceAll("([1-9]+[0-9]*|0)(\\.[\\d]+)?", "");
        // Keeps the first run of digits as the count, so "2000钻石" gives "2000" and "6.5元宝" gives "6".
        String num = goodsName.replaceAll("^\\D*(\\d*).*$", "$1");
        // When the name holds no digits, as with "月卡", the count defaults to 1.
        if (TextUtils.isEmpty(num)) {
			num = "1";
		}
        
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(PlatformInterface.getGsId());  // 游戏区服ID
        roleInfo.setServerName(PlatformInterface.GetZoneName());  // 游戏区服名称
        roleInfo.setGameRoleName(PlatformInterface.GetRoleName());  // 游戏角色名
        roleInfo.setGameRoleID(PlatformInterface.GetRoleID());    // 游戏角色ID 
        
        roleInfo.setGameUserLevel(PlatformInterface.GetLevel()+"");   // 游戏角色等级
       
        // 不存在的数据（空就行，不要报错，导致运行过程数据没有上报弄不清数据缺失原因）
        String roleVip="";
        // Each optional getter is guarded so that any Exception or Error, such as a linkage error
        // when the game side lacks the method, leaves an empty string; a null object result
        // becomes the text null instead.
        try {
        	roleVip= PlatformInterface.getVipLevel() + "";
        	
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_vip_level " + roleVip);
        
        String partyName="";
        try {
        	partyName=  PlatformInterface.GetGameUnionName() + "";
        	
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_gameunion_name " + partyName);
        
        String balance="";
        try {
        	balance=  PlatformInterface.GetGameGoldBalance() + "";
        	
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_gamegold_balance " + balance);
        
        // Unlike setDatas, these empty values are passed on as they are, with no defaults.
        roleInfo.setVipLevel(roleVip);  // VIP等级
        roleInfo.setGameBalance(balance);  // 游戏货币余额
        roleInfo.setPartyName(partyName);  // 游戏帮派名称
        
        Log.e(TAG, "@@@@支付部分参数unit:"+unit+",goodsnum:"+num+",vip:"+roleVip+",blance:"+balance+",partyName:"+partyName);
        

        // 订单
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(order); // 订单号
        orderInfo.setGoodsName(unit); // 商品名
        // num holds only digits, but a run too long for an int makes parseInt throw
        // NumberFormatException, and no payment is started.
        orderInfo.setCount(Integer.parseInt(num)); // 商品数量
        orderInfo.setAmount(money); // 金额
        orderInfo.setGoodsID(goodsId); // 商品ID
        // The game order number is also sent as the extras, which come back to the PayNotifier
        // together with cpOrderID.
        orderInfo.setExtrasParams(order);// 额外参数。充值消息回调的时候会返回
        // The outcome arrives through the PayNotifier: on success the game is asked to fetch its
        // order list, and on failure or cancel doPayCallback gets an empty string.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在相关的Activity调用这句代码：
                Payment.getInstance().pay(mContext, orderInfo, roleInfo);
            }
        });
    }

    @Override
    public void doCenter(int uid, String uname) {
    }

    /**
     * 退出游戏，渠道有退出框时返回1
     */
    @Override
    public int exitGame() {
    	int flag=0;
        // Returns 1 when the channel shows its own exit dialog, whose confirmation reaches the
        // ExitNotifier that finishes the activity and kills the process; it returns 0 when the
        // channel has no such dialog.
        if (QuickSDK.getInstance().isShowExitDialog()) {
        	Log.e(TAG, "****当前渠道有退出框");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Sdk.getInstance().exit(mContext);
                }
            });
            flag=1;
		}else{
			Log.e(TAG, "****当前渠道无退出框");
	    	flag=0;
		}
    	return flag;
    }

    /**
     * 注册
     */
    @Override
    public void doRegister() {
    }

    /**
     * 退出账号 (成功的回调是logout)
     */
    @Override
    public void GameToPlatformLogout() {
        Log.e(TAG, "****invoke--Logout");
        // The result comes back through the LogoutNotifier, which calls PlatformToGameLogoutNormal
        // on success.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在相关的Activity调用这句代码：
            	User.getInstance().logout(mContext);
            }
        });
    }

    /**
     * 论坛
     */
    @Override
    public void doBBS() {
    }

    /**
     * 反馈
     */
    @Override
    public void doFeedback() {
    }

    /**
     * The platform name, id and download URL getters return null, 0 and null.
     */
    @Override
    public String getPlatFormName() {
        return null;
    }

    @Override
    public int getPlatFormId() {
        return 0;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    /**
     * 用户中心
     */
    @Override
    public void TotalUI(String uiname) {
    }

    /**
     * SDK 欢迎界面
     */
    @Override
    public void showLogo() {
    }

    /**
     * 拷贝文件
     */
    @Override
    public void startCopyFiles() {
    }

    /**
     * 防沉迷
     */
    @Override
    public void doAntiAddictionQuery(String uid, String accessToken) {
    	
    }

    @Override
    public void doSdkStatistics() {
    }

    /**
     * 进入游戏
     */
    @Override
    public void doSdkNotifyZone() {
    	// Reports the role with the create flag set; doLevelChange and doIntoGameStaticstics
    	// report it with the flag cleared.
    	setDatas(true);
    }

    /**
     * 等级提交
     */
    @Override
    public void doLevelChange() {
    	setDatas(false);
    }

    @Override
    public void doActivateStaticstics() {
    }

    @Override
    public void doIntoGameStaticstics() {
    	setDatas(false);
    }

    @Override
    public void doSdkOther(int datatype, String data) {
    }

    /**
     * 角色数据上报 创建角色true 或 更新角色false
     */
    private void setDatas(boolean isCreateRole) {
    	// Gathers server, role and level values from PlatformInterface, reads the optional ones
    	// under guards, fills defaults and fixed placeholders, then hands the role and
    	// isCreateRole to User.setGameRoleInfo on the UI thread.
    	Log.e(TAG, "****数据上报******"+isCreateRole);
    	String serverID = PlatformInterface.getGsId();//  服务器ID
    	Log.i(TAG, "serverno "+serverID);
    	String serverName = PlatformInterface.GetZoneName();
    	Log.i(TAG, "server_name "+serverName);
        String roleID = PlatformInterface.GetRoleID();
        Log.i(TAG, "role_id "+roleID);
        String roleLevel =  PlatformInterface.GetLevel()+"";
        Log.i(TAG, "role_level "+roleLevel);

        
        String roleCTime="";
        // The same guard as in doPay: any thrown Exception or Error leaves the value empty, and
        // here the creation time is passed on empty with no default.
        try {
        	roleCTime= PlatformInterface.GetRoleCreatTime() + "";
      
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_creat_time "+roleCTime);
        
        String roleName=PlatformInterface.GetRoleName();
        Log.i(TAG, "role_name "+roleName);
        
        String roleUTime="";
        try {
        	roleUTime=  PlatformInterface.getRoleLevelupTime() + "";
      
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_upgrade_time "+roleUTime);
       
        String roleVip="";
        try {
        	roleVip= PlatformInterface.getVipLevel() + "";
      
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_vip_level "+roleVip);
        
        String partyName="";
        try {
        	partyName=  PlatformInterface.GetGameUnionName() + "";
        	
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_gameunion_name "+partyName);

        String balance="";
        try {
        	balance=  PlatformInterface.GetGameGoldBalance() + "";
        	
        } catch (Error e) {
        } catch (Exception e) {
        }
        Log.i(TAG, "role_gamegold_balance "+balance);

        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID);  // 游戏区服ID
        roleInfo.setServerName(serverName);  // 游戏区服名称
        roleInfo.setGameRoleName(roleName);  // 游戏角色名
        roleInfo.setGameRoleID(roleID);    // 游戏角色ID 
        
        // Defaults replace only empty strings, so a failed getter yields balance 0, VIP level 1
        // and party 无, while a getter that returned null keeps the text null.
        balance = TextUtils.isEmpty(balance)?"0":balance;
        roleInfo.setGameBalance(balance);  // 游戏货币余额
        roleVip = TextUtils.isEmpty(roleVip)?"1":roleVip;
        roleInfo.setVipLevel(roleVip);
        
        roleInfo.setGameUserLevel(roleLevel);   // 游戏角色等级
        partyName = TextUtils.isEmpty(partyName)?"无":partyName;
        roleInfo.setPartyName(partyName);  // 游戏帮派名称
        
        roleInfo.setRoleCreateTime(roleCTime);  // 角色创建时间
        
        // These fields have no PlatformInterface source here and always get fixed values: 0 for
        // ids and power, and 无 for the other names.
        roleInfo.setPartyId("0");            // 帮派id 如果没有设置0
        roleInfo.setGameRoleGender("无");     // 性别
        roleInfo.setGameRolePower("0");       // 角色战力
        roleInfo.setPartyRoleId("0");         // 角色在帮派中的id
        roleInfo.setPartyRoleName("无");      // 角色在帮派中的名称
        roleInfo.setProfessionId("0");       // 角色职业id
        roleInfo.setProfession("无");  // 角色职业名称
        roleInfo.setFriendlist("无");  // 好友列表
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在相关的Activity调用这句代码：
            	User.getInstance().setGameRoleInfo(mContext, roleInfo, isCreateRole);
            }
        });
     } 
     
    @Override
    public void doFacebookShare(String caption, String title, String des,
            String url, String imgurl) {
    }

    /**
     * 解析游戏相关配置
     */
	public void readConfig(Activity activity) {
		// The asset stream is closed by try-with-resources. Any failure, such as a missing file or
		// malformed XML, is only printed, which leaves appId and appKey null and isLand false.
		try (InputStream inputStream = activity.getAssets().open("funcellconfig.xml")) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inputStream);
			Element root = document.getDocumentElement();
			// Only the root's direct children are scanned and non-element nodes are skipped; if
			// there are several channel elements, the last one's values win.
			NodeList items = root.getChildNodes();
			for (int i = 0; i < items.getLength(); i++) {
				Node item = items.item(i);
				if (item.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element e = (Element) item;
				if (e.getNodeName().equals("channel")){
					appId = e.getAttribute("productCode");
	                appKey = e.getAttribute("productKey");
	                String orientation=e.getAttribute("orientation");
                    // getAttribute returns an empty string for a missing attribute, so any value
                    // other than PORTRAIT in any letter case, including none, selects landscape.
                    if (orientation.equalsIgnoreCase("PORTRAIT")) {
                        isLand = false;
                        Log.e(TAG, "****当前设置竖屏");
                    } else {
                        isLand = true;
                        Log.e(TAG, "****当前设置横屏");
                    }
				}
			}
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	/**
	 * QuickSDK 初始化和账号回调监听
	 */
	private void onInit() {
        // runOnUiThread runs the action at once when called on the UI thread and otherwise posts
        // it, so init can run before or after the notifiers below are registered.
        mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        // 横竖屏设置：false 为竖屏  true为横屏
		        QuickSDK.getInstance().setIsLandScape(isLand);
				Sdk.getInstance().init(mContext, appId, appKey);
			}
		});
        // Init results are only logged; nothing is reported to the game.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.e(TAG, "****渠道返回初始化成功");
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.e(TAG, "----渠道返回初始化失败" + "message:" + msg
                        + ",trace:" + trace);
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                Log.e(TAG, "****渠道返回登录成功");
                
                
                // The same uid form as the switch-account branch of doLogin, and the token is
                // passed twice there as well.
                String uid = Extend.getInstance().getChannelType() + "-" + user.getUID();
                String token = user.getToken();
                Log.e(TAG,"@@@@登录成功参数uid:"+uid+",channelType:"+Extend.getInstance().getChannelType());
                PlatformInterface.LoginSuccess(token, uid, uid, "",token);
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.e(TAG, "----渠道返回登录失败" + "message:" + msg
                        + ",trace:" + trace);
                // Failure and cancel both call LoginCancelNormal, told apart by the argument: 0
                // for failure and 1 for cancel.
                PlatformInterface.LoginCancelNormal(0);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "----渠道返回登录取消"); 
                PlatformInterface.LoginCancelNormal(1);
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "****渠道返回退出账号成功");
                // A successful account switch calls this same method, so the game sees a logout in
                // both cases.
                PlatformInterface.PlatformToGameLogoutNormal();
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.e(TAG, "----渠道返回退出账号失败" + "message:" + msg
                        + ",trace:" + trace);
            }
        });
        
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo user) {
                Log.e(TAG, "****渠道返回切换账号成功");
                // The game is told the account logged out, and its next doLogin call reports this
                // saved user. A null user keeps the previously saved one; with none saved, the next
                // doLogin opens the login screen.
                isSwitchAccount=user!=null||mUserInfo!=null;
                if(user!=null){
                	mUserInfo = user;
                }
                PlatformInterface.PlatformToGameLogoutNormal();
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.e(TAG, "----渠道返回切换账号失败" + "message:" + msg
                        + ",trace:" + trace);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "----渠道返回取消切换账号");
            }
        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                    String extrasParams) {
                Log.e(TAG, "****渠道返回支付成功渠道，订单号sdkOrderID:"
                        + sdkOrderID + ",游戏订单cpOrderID:" + cpOrderID+",extrasParams:"+extrasParams);
                // The game is not sent the result directly; it fetches the order list for
                // cpOrderID through PlatformInterface.
                PlatformInterface.getOrderListWithNoCallBack(cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String trace) {
                Log.e(TAG, "----渠道返回支付失败." + "cpOrderID:"
                        + cpOrderID + "message:" + msg + ",trace:"
                        + trace);
                PlatformInterface.doPayCallback("");
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.e(TAG, "----渠道返回支付取消 ," + cpOrderID);
                // Cancel is reported to the game the same way as failure, with an empty string.
                PlatformInterface.doPayCallback("");
            }
        });
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "****退出游戏回调成功");
                // Once the channel confirms exit, the activity is finished and then the process is
                // killed, which ends the app.
                mContext.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onFailed(String msg, String trace) {
                Log.e(TAG, "----退出游戏回调失败" + "message:" + msg + ",trace:" + trace);
            }
        });
	}
	
    // BEGIN-----------------------生命周期接口 -------------------------------//
    @Override
    public void onStart() {
    	// Lifecycle callbacks that reach Sdk pass the activity given to the constructor;
    	// onBackPressed, onConfigurationChanged, onSaveInstanceState and
    	// onRequestPermissionsResult forward nothing.
    	Sdk.getInstance().onStart(mContext);
    }

    @Override
    public void onRestart() {
    	Sdk.getInstance().onRestart(mContext);
    }

    @Override
    public void onResume() {
    	Sdk.getInstance().onResume(mContext);
    }

    @Override
    public void onPause() {
    	Sdk.getInstance().onPause(mContext);
    }

    @Override
    public void onStop() {
    	Sdk.getInstance().onStop(mContext);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
    	Sdk.getInstance().onDestroy(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Sdk.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    	// Unlike the other lifecycle calls, this one passes only the intent, not the activity.
    	Sdk.getInstance().onNewIntent(intent);
    }

    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}
}
