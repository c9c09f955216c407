/*
 * Robolectric tests drive the sg Activity and its adapter against the com.datasdk classes, which
 * here play the sign-in and billing channel. Each test builds sg, calls the adapter or fires a
 * channel notifier directly, and then compares what the game received through sg.rock, read back
 * from the log under "--sg--". The channel's answers are posted to the main looper, so a test must
 * idle that looper before reading, which received() does. The channel singletons are shared across
 * tests and are reset before each one.
 */
package com.jalriza.gjfsl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.lifecycle.SdkManager;
import com.belsanex.cn.ganga.utils.ByteStrings;
import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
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
public class sgTest {
    /**
     * The login message expected for account("888"): its userName "a b" arrives as "a+b", and
     * channel_code 12 is the channel type that resetChannel sets.
     */
    private static final String ACCOUNT_888 =
            "2 0 {\"userName\":\"a+b\",\"uid\":\"888\",\"token\":\"t888\",\"channel_code\":12,\"appName\":\"com.jalriza.gjfsl\"}";

    @Before
    public void resetChannel() {
        // The stand-in's singletons outlive a test.
        User.getInstance().account = null;
        User.getInstance().roleInfo = null;
        Payment.getInstance().orderInfo = null;
        // ACCOUNT_888 and the "12_999" switch message both rely on this value being 12.
        Extend.getInstance().channelType = 12;
    }

    /** What the game received through sg.rock since the last call, oldest first. */
    private static List<String> received() {
        // Channel answers are posted to the main looper; without idling, a test would read the log
        // before they ran.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = logged("--sg--");
        // Clearing means the next call returns only messages sent after this one.
        ShadowLog.clear();
        return messages;
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static UserInfo account(String uid) {
        UserInfo account = new UserInfo();
        account.uid = uid;
        // The space is kept so that tests can check how the name is encoded on the way to the
        // game.
        account.userName = "a b";
        account.token = "t" + uid;
        return account;
    }

    /** sg started and its start messages taken. */
    private static sg started() {
        sg activity = Robolectric.buildActivity(sg.class).setup().get();
        // Drains the start-up messages so that tests which call started() see only their own
        // messages.
        received();
        return activity;
    }

    private static sg loggedIn() {
        sg activity = started();
        User.getInstance().account = account("888");
        activity.sdk.loginSDK("");
        // With an account set, User.login answers onSuccess, so exactly one login message is
        // expected.
        assertEquals(Collections.singletonList(ACCOUNT_888), received());
        return activity;
    }

    @Test
    public void launch() {
        sg activity = Robolectric.buildActivity(sg.class).setup().get();

        // A launch sends exactly these two messages, in this order.
        assertEquals(Arrays.asList("5 0 {\"fuckYouJava\":\"true\"}", "1 0 laterLogin"), received());
        assertEquals("com.jalriza.gjfsl", activity.getPackageName());

        DataSdk.getInstance().initNotifier.onFailed("-1", "no network");
        // A failed init reaches the game with status -100 and the channel's text; the channel's
        // own code "-1" is not passed on.
        assertEquals(Collections.singletonList("1 -100 no network"), received());
    }

    @Test
    public void loginSendsAndHoldsTheAccountAndACancelDropsIt() {
        sg activity = loggedIn();
        User.getInstance().account = account("999");
        activity.sdk.loginSDK("");
        // A second login replaces the held account, so the expected message carries uid 999.
        assertEquals(Collections.singletonList(ACCOUNT_888.replace("888", "999")), received());
        // The held account is now the new one: the channel switching to it sends nothing.
        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("999"));
        assertEquals(Collections.emptyList(), received());

        User.getInstance().account = null;
        activity.sdk.loginSDK("");
        // With no account, User.login answers onCancel, and the game is told nothing.
        assertEquals(Collections.emptyList(), received());
        // A cancelled login drops the held account.
        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("999"));
        assertEquals(Collections.singletonList("3 0 "), received());
    }

    @Test
    public void switchOfAccountFromTheChannel() {
        started();
        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("888"));
        assertEquals(Collections.singletonList("3 0 "), received());

        loggedIn();
        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("888"));
        assertEquals(Collections.emptyList(), received());

        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("999"));
        // A switch to a different uid sends "3 0 " plus channel type 12, "_" and the uid, followed
        // by a full login message for the new account.
        assertEquals(Arrays.asList("3 0 12_999", ACCOUNT_888.replace("888", "999")), received());
    }

    @Test
    public void changeLogin() {
        started().sdk.changeLogin("");
        assertEquals(Collections.singletonList("3 0 success"), received());
    }

    @Test
    public void logoutReportsTwiceAndDropsTheAccount() {
        sg activity = loggedIn();
        activity.sdk.logoutSDK("");
        // A logout is expected to send two messages, one after the other.
        assertEquals(Arrays.asList("3 0 success", "3 0 1"), received());

        DataSdk.getInstance().switchAccountNotifier.onSuccess(account("888"));
        // After the logout no account is held, so a switch is reported the same way as in a
        // session that never logged in.
        assertEquals(Collections.singletonList("3 0 "), received());
    }

    @Test
    public void exitAsksAndKillsOnlyOnConfirm() {
        // Sdk.exit answers onNoExiterProvide, so the adapter shows its own confirm dialog.
        started().sdk.exitSDK(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请问主公大人", shadowOf(dialog).getTitle().toString());
        assertEquals("您是否要退出游戏?", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button must leave the process alive; ShadowProcess records any kill instead
        // of performing it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void payHandsTheOrderAndRoleToTheChannel() throws Exception {
        sg activity = started();
        String ext = "{\"level\":\"10\",\"vip\":\"2\",\"gold\":\"300\",\"svrid\":\"s1\",\"svrname\":\"一区\","
                + "\"createTime\":\"1700000000\"}";
        activity.sdk.paySDK("order1", "6", "cp1", "60", "钻石", "r1", "张三", "tag", ext);

        OrderInfo order = Payment.getInstance().orderInfo;
        // Price "6" is parsed to the int 6 and the count is 1; goodsID "60" and name "钻石" combine
        // into the goodsName "60元钻石礼包".
        assertEquals(Arrays.asList(6, "order1", 1, "60", "60元钻石礼包"),
                Arrays.asList(order.amount, order.cpOrderID, order.count, order.goodsID, order.goodsName));
        // The adapter appends the role id, product id and order id to the game's ext JSON, then
        // URL-encodes the result as UTF-8.
        String extras = ext.replace("}", ",\"pszRoleId\":\"r1\",\"pszProductId\":\"60\",\"orderId\":\"order1\"}");
        assertEquals(URLEncoder.encode(extras, "UTF-8"), order.extrasParams);
        GameRoleInfo role = Payment.getInstance().roleInfo;
        assertEquals(Arrays.asList("s1", "一区", "张三", "10", "r1", "2", "300", "1700000000"),
                Arrays.asList(role.serverID, role.serverName, role.gameRoleName, role.gameRoleLevel,
                        role.gameRoleID, role.vipLevel, role.gameBalance, role.roleCreateTime));

        // A price that is not a whole number, such as "6.00", makes the parse fail, and the
        // exception reaches the caller.
        assertThrows(NumberFormatException.class,
                () -> activity.sdk.paySDK("order2", "6.00", "cp2", "60", "钻石", "r1", "张三", "tag", ext));
    }

    @Test
    public void roleInfoReachesTheChannelWithItsFlags() throws Exception {
        sg activity = started();
        JSONObject role = new JSONObject("{\"serverid\":\"s1\",\"servername\":\"一区\",\"rolename\":\"张三\","
                + "\"rolelevel\":\"10\",\"roleid\":\"r1\",\"vip\":\"2\",\"goldnum\":\"300\",\"createTime\":\"1700000000\"}");
        // Each datatype maps to the expected createRole and levelUp flags: "createRole" sets only
        // the first, "level" only the second, and "login" neither.
        String[][] flags = {{"createRole", "true false"}, {"level", "false true"}, {"login", "false false"}};
        User user = User.getInstance();
        for (String[] datatype : flags) {
            // Cleared on each round so that every round proves it reached the channel on its own.
            user.roleInfo = null;
            activity.sdk.setUserInfo(role.put("datatype", datatype[0]).toString());
            assertEquals(datatype[0], datatype[1], user.createRole + " " + user.levelUp);
        }
        // partyName is filled with "无帮派" although the input JSON has no such field.
        assertEquals(Arrays.asList("s1", "一区", "张三", "10", "r1", "2", "300", "无帮派", "1700000000"),
                Arrays.asList(user.roleInfo.serverID, user.roleInfo.serverName, user.roleInfo.gameRoleName,
                        user.roleInfo.gameRoleLevel, user.roleInfo.gameRoleID, user.roleInfo.vipLevel,
                        user.roleInfo.gameBalance, user.roleInfo.partyName, user.roleInfo.roleCreateTime));

        user.roleInfo = null;
        role.remove("goldnum");
        activity.sdk.setUserInfo(role.toString());
        activity.sdk.setUserInfo("not json");
        // Both a missing goldnum and text that is not JSON leave the channel without role info.
        assertNull(user.roleInfo);
    }

    @Test
    public void lifecycleReachesTheChannelThroughSdkManager() {
        ActivityController<sg> controller = Robolectric.buildActivity(sg.class).setup();
        // setup() has already logged create, start and resume; clearing leaves only the
        // transitions below.
        ShadowLog.clear();

        controller.pause().stop().restart().resume();
        // The pause logs one line under "--lifecycle--": the message bytes rendered as hex by
        // IUtils.
        assertEquals(Collections.singletonList(IUtils.bytesToString(ByteStrings.PAUSE_MESSAGE)), logged("--lifecycle--"));
        // The channel sees each transition in Activity order. Pause and restart reach it through
        // SdkManager, the other transitions directly.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume"), logged("DataSdk"));
        ShadowLog.clear();

        sg activity = controller.get();
        // register puts into the manager's map, so this replaces the Lifecycle that sg registered
        // for the same Activity.
        activity.manager.register(activity, new SdkManager.Lifecycle() {
            @Override
            public void onPause(Activity paused) {
                throw new IllegalStateException("lost");
            }

            @Override
            public void onRestart(Activity restarted) {
            }
        });
        controller.pause();
        // The exception thrown by onPause is logged after the pause line instead of failing the
        // test.
        assertEquals(Collections.singletonList(IUtils.bytesToString(ByteStrings.PAUSE_MESSAGE)
                + " e=java.lang.IllegalStateException: lost"), logged("--lifecycle--"));
    }

    @Test
    public void identityIsKeptAndTheListShowsOnce() {
        basic_sdk sdk = (basic_sdk) started().sdk;
        // Repeated calls must give the same identity.
        assertEquals(sdk.getIdentity(), sdk.getIdentity());
        assertTrue(sdk.isShowList());
        // Only the first call answers true.
        assertFalse(sdk.isShowList());
    }

    @Test
    public void md5AndUrlEncoding() throws Exception {
        // This is the MD5 digest of empty input, as lowercase hex.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ((basic_sdk) started().sdk).md5(""));
        // The space becomes %20, not "+", while ":" and "/" are kept.
        assertEquals("http://a%20b/c", basic_sdk.urlEncodeURL("http://a b/c"));
    }

    @Test
    public void noSdkModeSendsTheGameNothing() {
        // The "nosdk" extra makes onCreate pick justicModule instead of basic_sdk.
        sg activity = Robolectric.buildActivity(sg.class, new Intent().putExtra("nosdk", true)).setup().get();
        assertTrue(activity.sdk instanceof justicModule);
        User.getInstance().account = account("888");
        activity.sdk.loginSDK("");
        activity.sdk.logoutSDK("{}");
        activity.sdk.changeLogin("{}");
        activity.sdk.paySDK("order1", "6", "cp1", "60", "钻石", "r1", "张三", "tag", "{}");
        assertEquals(Collections.emptyList(), received());
        // No order reaches Payment in this mode.
        assertNull(Payment.getInstance().orderInfo);
    }
}
