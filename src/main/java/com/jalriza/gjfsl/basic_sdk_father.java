/*
 * Declares what the game calls on a channel SDK adapter: account and payment operations with
 * string or JSON arguments, plus activity lifecycle hooks. basic_sdk and justicModule implement
 * it.
 */
package com.jalriza.gjfsl;

import android.content.Intent;

public interface basic_sdk_father {
     // 切换账号
     void changeLogin(String argString);
     // 退出SDK
     void exitSDK(String[] argString);
     // 初始化SDK
     public void initSDK(String argString);

     // 登入账号
     void loginSDK(String argString);

     void onActivityResult(int requestCode, int resultCode, Intent data);

     void onDestroy();

     void onNewIntent(Intent intent);

     void onPause();

     void onRestart();

     void onResume();

     void onStart();

     void onStop();

     // 注销账号
     void logoutSDK(String argString);

     // 返回当前用户信息
     String getUserInfo(String argString);

     /**
      * The order of the string arguments matters, because implementations read them by position.
      */
     void paySDK(String orderId, String money, String cpOrderId, String goodsId, String goodsName,
                 String roleId, String roleName, String tag, String extra);
     // 显示浮动窗
     void showFloat(String argString);

     void processResult(int requestCode, int resultCode, Intent data);

     void setUserInfo(String argString);

     /**
      * In basic_sdk this is the real initialization, and `initSDK` does nothing.
      */
     void rawInit();
 }
