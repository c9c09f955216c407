/*
 * Implements the adapter interface without calling any SDK. Most methods parse their JSON argument
 * only to log malformed input. No method here sends a message through the callback, and
 * `getUserInfo` always returns "". The callback, message codes and status enum mirror basic_sdk,
 * but they are private copies, so the values line up only by matching numbers. Code 5 has a
 * different name here than in basic_sdk.
 */
package com.jalriza.gjfsl;

import android.content.Intent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class justicModule implements basic_sdk_father{
    lambda _callback;
    sg _context;

    /**
     * Stores the callback and context; no other setup happens.
     */
    justicModule(lambda callback, sg context) {
        this._context = context;
        this._callback = callback;
    }

    public sg context() {
        return _context;
    }

    /**
     * Same shape as basic_sdk's callback but a separate type, so a basic_sdk callback cannot be
     * passed here.
     */
    public interface lambda {
        public void rock(int msgType, int statusCode, String message);
    }

    private static int msg_init = 1;
    private static int msg_login = 2;
    private static int msg_switch = 3;
    private static int msg_pay = 4;
    private static int msg_keep_child_away = 5;
    private static int msg_realname = 6;
    private static int msg_nonsupport_authorize = 7;

    /**
     * `CANCEL` and `JUST_IT` share -1, as in basic_sdk.
     */
    private enum SDKStatusCode {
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


    private String authCode = "";
    private String userToken = "";


    /**
     * Does nothing, so the game gets no `msg_init` from this class.
     */
    public void rawInit(){

    }

    // 切换账号接口，参数为json字符串
    public void changeLogin(String arg) {
        // Malformed JSON is logged; no switch message is sent.
        try {
            JSONObject argObj = new JSONObject(arg);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 退出SDK
    public void exitSDK(String[] arg) {

    }

    // 初始化sdk方法
    public void initSDK(String arg) {
        try {
            JSONObject argObj = new JSONObject(arg);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 登入账号，参数为json字符串
    public void loginSDK(String arg) {

        // An empty string skips parsing, and a null argument throws on `length()`.
        if (arg.length() != 0) {
            try {
                JSONObject argObj = new JSONObject(arg);
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {

    }
    public void onNewIntent(Intent intent) {

    }

    public void onPause() {

    }

    public void onRestart() {

    }

    public void onResume() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    // 注销账号
    public void logoutSDK(String arg) {
        // Only parses and logs bad JSON. No logout message reaches the game.
        try {
            JSONObject argObj = new JSONObject(arg);

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取用户信息
    public String getUserInfo(String arg) {
        try {
            JSONObject argObj = new JSONObject(arg);
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Gives the same hex MD5 as basic_sdk: 32 lowercase characters, with single-digit bytes padded
     * with '0'.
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

    // 支付接口
    public void paySDK(String orderId, String money, String cpOrderId, String goodsId,
                       String goodsName, String roleId, String roleName, String tag,
                       String extra) {

       }

    /**
     * Parses only, and the role data goes nowhere.
     */
    public void setUserInfo(String arg) {
        try {
            JSONObject argObj = new JSONObject(arg);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showFloat(String arg) {
    }

    public void processResult(int requestCode, int resultCode, Intent data) {
    }

}
