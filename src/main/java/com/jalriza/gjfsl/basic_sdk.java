/*
 * Connects the game to a channel SDK and reports every result back through one callback,
 * `rock(msgType, statusCode, message)`. `rawInit` registers notifiers on DataSdk before it calls
 * `init`, and the init, login, logout, account-switch and exit outcomes that reach those notifiers
 * are forwarded to the game as `msg_*` codes with `SDKStatusCode` values. Game calls such as
 * `loginSDK`, `paySDK` and `setUserInfo` turn string or JSON arguments into calls on the `User`
 * and `Payment` singletons. The lifecycle methods pass straight through to `Sdk`. `mUid` is the
 * state shared by the login, logout and switch notifiers, and it records which account the game
 * was last told about.
 */
package com.jalriza.gjfsl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class basic_sdk implements basic_sdk_father{
    /**
     * Key of the current account, built as channelType + "_" + UID. Null or empty means no
     * account, and the switch notifier tests exactly that.
     */
    private String mUid;
    lambda _callback;
    sg _context;

    /**
     * Only stores the callback and context that every later call uses. No SDK work happens until
     * `rawInit`.
     */
    basic_sdk(lambda callback, sg context, AlertDialog alert_dialog) {
        this._context = context;
        this._callback = callback;

        context().runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public sg context() {
        return _context;
    }

    private static String TAG = "--fs--";
    // 向游戏回传消息
    public interface lambda {
        /**
         * `msgType` is one of the `msg_*` constants and `statusCode` is an `SDKStatusCode` value.
         * `message` is plain text or a JSON string, depending on the event.
         */
        public void rock(int msgType, int statusCode, String message);
    }

    // 消息类型
    public static int msg_init = 1;
    /**
     * Each code is sent as the `msgType` argument of `rock`, so the game can branch on it.
     */
    public static int msg_login = 2;
    public static int msg_switch = 3;
    public static int msg_pay = 4;
    public static int msg_config = 5;
    public static int msg_realname = 6;
    public static int msg_nonsupport_authorize = 7;

    /**
     * `value` is what goes out as `statusCode`. `CANCEL` and `JUST_IT` are both -1, so the game
     * cannot map a -1 back to a single constant.
     */
    public enum SDKStatusCode {
        SUCCESS(0),
        FAIL(-2),
        CANCEL(-1),
        NO_INIT(10),
        NO_LOGIN(11),

        NO_NETWORK(-12),
        INIT_FAIL(-100),

        LOGIN_GAME_USER_AUTH_FAIL(-201),
        LOGIN_GAME_USER_NETWORK_FAIL(-202),
        LOGIN_GAME_USER_OTHER_FAIL(-203),

        GETFRINDS_FAIL(-300),

        VIP_FAIL(-400),
        VIPINFO_FAIL(-401),

        PAY_USER_EXIT(-500),

        LOGIN_EXIT(-600),
        SDK_OPEN(-700),
        SDK_CLOSE(-701),

        GUEST(-800),
        UC_ACCOUNT(-801),

        BIND_EXIT(-900),

        JUST_IT(-1);

        public int value;

        SDKStatusCode(int value) {
            this.value = value;
        }

    }


    /**
     * Does not call the SDK; it reports `msg_switch` with `SUCCESS` and the text "success"
     * straight away.
     */
    @Override
    public void changeLogin(String tmp) {
        _callback.rock(msg_switch, SDKStatusCode.SUCCESS.value, "success");
    }

    @Override
    public void exitSDK(String[] tmpstr) {
        // The outcome arrives through the ExitNotifier registered in initNotifiers.
        Sdk.getInstance().exit(_context);
    }

    /**
     * Sets the five notifiers in one builder chain on DataSdk. `rawInit` calls this before `Sdk`
     * init.
     */
    private void initNotifiers() {
        DataSdk.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() { // 初始化成功
                        Log.d(TAG, "SDK初始化成功");
                        // On success the game gets two messages in order: first `msg_config`
                        // carrying a one-key JSON object, then `msg_init` with the text
                        // "laterLogin". A `JSONException` stops both messages.
                        try{
                            JSONObject jsb = new JSONObject();
                            jsb.put("fuckYouJava", "true");
                            _callback.rock(msg_config, SDKStatusCode.SUCCESS.value, jsb.toString());
                            _callback.rock(msg_init, SDKStatusCode.SUCCESS.value, "laterLogin");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(final String code, final String msg) {//初始化失败
                        // The game gets msg_init with INIT_FAIL and the SDK's message.
                        Log.d(TAG, "SDK初始化失败:" + code);
                        _callback.rock(msg_init, SDKStatusCode.INIT_FAIL.value, msg);
                    }
                }).setLoginNotifier(new LoginNotifier() {
            //登陆接口回调
            @Override
            public void onSuccess(UserInfo userInfo) {

                // Both branches store the same key, so afterwards `mUid` always equals
                // channelType_UID. For example, channel "abc" and UID "123" give "abc_123".
                if (TextUtils.isEmpty(mUid)) {

                    mUid = Extend.getInstance().getChannelType() + "_" + userInfo.getUID();
                } else if (!mUid.equals(Extend.getInstance().getChannelType() + "_" + userInfo.getUID())) {
                    mUid = Extend.getInstance().getChannelType() + "_" + userInfo.getUID();
                }

                try {
                    // The one-argument `URLEncoder.encode` uses the platform default charset, so
                    // the game must URL-decode `userName`.
                    String userName = URLEncoder.encode(userInfo.getUserName());

                    // The login payload has the keys `userName`, `uid`, `token`, `channel_code`
                    // and `appName` (the package name). It is sent as a `msg_login` success.
                    JSONObject js = new JSONObject();
                    js.put("userName", userName);
                    js.put("uid",userInfo.getUID());
                    js.put("token", userInfo.getToken());
                    js.put("channel_code", Extend.getInstance().getChannelType());
                    js.put("appName", context().getPackageName());

                    basic_sdk.this._callback.rock(msg_login, SDKStatusCode.SUCCESS.value, js.toString());
                }catch (Exception e){
                    Log.d("LOGIN3", "EXED");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed or cancelled login clears `mUid` but sends nothing to the game.
                mUid = null;
                Log.d(TAG, "登陆失败:" + code);
            }

            @Override
            public void onCancel() {
                mUid = null;
                Log.d(TAG, "取消登陆");
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            //注销回调
            @Override
            public void onSuccess() {
                // Clears the account key and sends `msg_switch` with the message "1".
                mUid = null;
                Log.d(TAG, "注销成功");
                _callback.rock(msg_switch, SDKStatusCode.SUCCESS.value, "1");
            }

            @Override
            public void onFailed(String code, String msg) {
                Log.d(TAG, "注销失败:" + code);
            }

        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // 切换账号回调
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Three outcomes. With no current account: `mUid` is cleared and `msg_switch` goes
                // out with an empty message. With the same key: nothing is sent. With a different
                // key: `mUid` is updated and the login flow below runs.
                if (!TextUtils.isEmpty(mUid)) {
                    if (mUid.equals(Extend.getInstance().getChannelType() + "_" + userInfo.getUID())) {
                    } else {
                        mUid = Extend.getInstance().getChannelType() + "_" + userInfo.getUID();

                        try {
                            String userName = URLEncoder.encode(userInfo.getUserName());

                            JSONObject js = new JSONObject();
                            js.put("userName", userName);
                            js.put("uid",userInfo.getUID());
                            js.put("token", userInfo.getToken());
                            js.put("channel_code", Extend.getInstance().getChannelType());
                            js.put("appName", context().getPackageName());

                            // The game gets `msg_switch` carrying the new key first, then
                            // `msg_login` with the same payload shape as a normal login.
                            basic_sdk.this._callback.rock(msg_switch, SDKStatusCode.SUCCESS.value, mUid);
                            basic_sdk.this._callback.rock(msg_login, SDKStatusCode.SUCCESS.value, js.toString());
                        }catch (Exception e){
                            Log.d("LOGIN3", "EXED");
                            e.printStackTrace();
                        }
                    }
                } else {
                    mUid = null;
                    basic_sdk.this._callback.rock(msg_switch, SDKStatusCode.SUCCESS.value, "");
                }
            }

            // Failed or cancelled switches are ignored, and `mUid` keeps its value.
            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        }).setExitNotifier(new ExitNotifier() {
            //退出回调

            @Override
            public void onSDKExit() {
                //关闭当前程序
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            // Used when the channel gives no exit screen. "确定" kills the process, and "取消" only
            // closes the dialog, because `AlertDialog` buttons dismiss it on click.
            @Override
            public void onNoExiterProvide() {
                // 渠道未提供退出界面时弹出确认框
                AlertDialog exitDialog = new AlertDialog.Builder(basic_sdk.this._context).create();
                exitDialog.setButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //杀死自己
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

                exitDialog.setButton2("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                exitDialog.setTitle("请问主公大人");
                exitDialog.setMessage("您是否要退出游戏?");
                exitDialog.show();// 显示对话框
            }
        });
    }

    /**
     * Initialization happens in `rawInit`, not here.
     */
    @Override
    public void initSDK(String tmp) {
    }

    /**
     * Order matters: notifiers first, then `init` with the app id and key, then `onCreate`. The
     * init result comes back through the `InitNotifier`.
     */
    @Override
    public void rawInit(){
        initNotifiers();
        //初始化SDK
        Sdk.getInstance().init(this._context, "YOUR_APP_ID",
                "YOUR_APP_KEY");

        Sdk.getInstance().onCreate(this._context);
    }

    /**
     * Returns a random UUID kept under "identity" in the "LoginCache" preferences. The first call
     * creates and commits it, and later calls return the same value for as long as the app's data
     * lasts.
     */
    public String getIdentity() {
        SharedPreferences preference = context().getSharedPreferences("LoginCache", Context.MODE_PRIVATE);
        String identity = preference.getString("identity", null);
        if (identity == null) {
            identity = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("identity", identity);
            editor.commit();
        }
        return identity;
    }

    @Override
    public void loginSDK(String arg) {
        // The result arrives later through the `LoginNotifier`, not as a return value.
        User.getInstance().login(this._context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(this._context, requestCode, resultCode, data);
    }

    /**
     * `System.exit(0)` ends the whole process after the SDK has been told about the destroy.
     */
    @Override
    public void onDestroy() {
        // 结束
        Sdk.getInstance().onDestroy(this._context);
        System.exit(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(this._context);
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(this._context);
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(this._context);
    }

    @Override
    public void onStart() {
        Sdk.getInstance().onStart(this._context);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(this._context);
    }

    /** 仅在首次调用时返回 true，并记录标记 **/
    public boolean isShowList() {
        // Uses the same "LoginCache" file as `getIdentity`, but under the key "showList".
        boolean isShow = false;
        SharedPreferences preference = context().getSharedPreferences("LoginCache", Context.MODE_PRIVATE);
        String showList = preference.getString("showList", null);

        if (showList == null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("showList", "ok");
            editor.commit();
            isShow = true;
        }
        return isShow;
    }

    @Override
    public void logoutSDK(String arg) {
        User.getInstance().logout(this._context);
        // `msg_switch` "success" is sent without waiting for the logout result. If the
        // `LogoutNotifier` later succeeds, a second `msg_switch` with "1" follows.
        _callback.rock(msg_switch, SDKStatusCode.SUCCESS.value, "success");
    }

    @Override
    public String getUserInfo(String arg) {
        // Parsing only logs malformed JSON; the method returns "" for any input.
        try {
            JSONObject argObj = new JSONObject(arg);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void setUserInfo(String arg) {
        // Invalid JSON is logged and no role data is submitted.
        try {
            Log.v("setUserInfo", "setUserInfo");
            JSONObject argObj = new JSONObject(arg);
            Log.v("setUserInfo", "setUserInfo sucess");
            submitRoleInfo(argObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void submitRoleInfo(JSONObject argObj) {
        // Every key read here is required, and a missing one throws before any SDK call.
        // `datatype` picks the flags: "createRole" gives (true, false), "level" gives (false,
        // true), "login" gives (false, false). Any other value submits nothing.
        try {
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(argObj.getString("serverid"));
            gameRoleInfo.setServerName(argObj.getString("servername"));
            gameRoleInfo.setGameRoleName(argObj.getString("rolename"));
            gameRoleInfo.setGameRoleLevel(argObj.getString("rolelevel"));
            gameRoleInfo.setGameRoleID(argObj.getString("roleid"));
            gameRoleInfo.setVipLevel(argObj.getString("vip"));
            gameRoleInfo.setGameBalance(argObj.getString("goldnum"));
            gameRoleInfo.setPartyName("无帮派");
            gameRoleInfo.setRoleCreateTime(argObj.getString("createTime"));
            if (argObj.getString("datatype").equals("level")) { //角色升级时调用
                User.getInstance().setGameRoleInfo(this._context, gameRoleInfo, false, true);
            } else if (argObj.getString("datatype").equals("login")) { //登录游戏时调用
                User.getInstance().setGameRoleInfo(this._context, gameRoleInfo, false, false);
            } else if (argObj.getString("datatype").equals("createRole")) {//创建角色时调用
                User.getInstance().setGameRoleInfo(this._context, gameRoleInfo, true, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static String afxServerName = new String("");
    public static String urlEncodeURL(String value) {
        String ret = null;
        try {
            ret = URLEncoder.encode(value, "UTF-8");
            ret = ret.replaceAll("%3A", ":");
            ret = ret.replaceAll("%2F", "/");
            //空格被编码成+而不是%20
            ret = ret.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void paySDK(String orderId, String money, String cp_order_id, String product_id, String product_name, String role_id, String role_name, String tag, String ext) {
        // 充值
        String level = new String("");
        String vip = new String("");
        String gold = new String("");
        String svrid = new String("");
        String svrname = new String("");
        String createTime = new String("");

        try{
            JSONObject actionObj = new JSONObject(ext);
            level = actionObj.getString("level");
            vip = actionObj.getString("vip");
            gold = actionObj.getString("gold");
            svrid = actionObj.getString("svrid");
            svrname = actionObj.getString("svrname");
            createTime = actionObj.getString("createTime");

            // Adds the role id, product id and order id to `ext`, which is then URL-encoded as the
            // order's extras.
            actionObj.put("pszRoleId", role_id);
            actionObj.put("pszProductId", product_id);
            actionObj.put("orderId", orderId);

            ext = actionObj.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        OrderInfo orderInfo = new OrderInfo();
        // `money` must be a whole number string. "6.00", for example, throws
        // `NumberFormatException` here, and `pay` is never reached.
        orderInfo.setAmount(Integer.parseInt(money));
        orderInfo.setCpOrderID(orderId);
        orderInfo.setCount(1);
        try {
            orderInfo.setExtrasParams(URLEncoder.encode(ext, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        orderInfo.setGoodsID(product_id);
        // The goods name is `product_id` plus a fixed suffix, so "6" becomes "6元钻石礼包".
        orderInfo.setGoodsName(product_id.concat("元钻石礼包"));

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(svrid);
        gameRoleInfo.setServerName(svrname);
        gameRoleInfo.setGameRoleName(role_name);
        gameRoleInfo.setGameRoleLevel(level);
        gameRoleInfo.setGameRoleID(role_id);
        gameRoleInfo.setVipLevel(vip);
        gameRoleInfo.setGameBalance(gold);
        gameRoleInfo.setPartyName("无帮派");
        gameRoleInfo.setRoleCreateTime(createTime);

        Payment.getInstance().pay(this._context, orderInfo, gameRoleInfo);
    }

    @Override
    public void showFloat(String arg) {
        // Only parses the argument; malformed JSON is logged.
        try {
            JSONObject jobj = new JSONObject(arg);
            if (jobj.has("visible")) {
                jobj.getBoolean("visible");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Hashes the default-charset bytes and writes each byte as two lowercase hex digits, giving 32
     * characters. For example, byte 0x0A gives "a", which is padded to "0a".
     */
    public  String md5(String string) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            String hexByte = Integer.toHexString((b & 0xFF));
            if (hexByte.length() == 1) {
                hex.append('0');
            }
            hex.append(hexByte);
        }
        return hex.toString();
    }
}
