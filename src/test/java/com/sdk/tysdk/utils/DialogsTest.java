/*
 * Drives the TY login dialogs end to end against StandInServer, which starts before each test with
 * the JVM's HTTP proxy pointed at it and stops after. Dialogs open on a plain Robolectric activity
 * and are read and clicked through Screens by their labels and hints. Every user a flow hands back
 * is appended to users. The tests cover one-key account creation and its "change account" retry,
 * typed login with a wrong and then a right password, the notice for an empty field, the toasts
 * from OnekeyCallBack, and the switch-account confirm.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.s.stubs.StandInServer;
import com.s.testing.Async;
import com.s.testing.Screens;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final List<TYUser> users = new ArrayList<TYUser>();
    private Activity activity;
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Dialog showLogin() {
        // The callback is users::add, so each completed login appends one TYUser.
        Dialogs.showlogin(activity, users::add);
        return Screens.latest();
    }

    /** Makes a one-key account from the login dialog; answers the account dialog. */
    private Dialog oneKey(Dialog login) {
        Screens.click(login, "一键注册");
        // The account dialog opens only after the server answers, so it is awaited with next
        // rather than read at once.
        return Screens.next(login);
    }

    @Test
    public void oneKeyAccountShowsWhatTheServerMadeAndEntersTheGameWithIt() {
        Dialog login = showLogin();
        Dialog first = oneKey(login);
        assertFalse(login.isShowing());
        // The server numbers accounts from ty100001 in creation order, and each test has a new
        // server. So the first account is ty100001 and "换个账号" makes ty100002.
        assertEquals("ty100001", Screens.shownAccount(first)[0]);

        Screens.click(first, "换个账号");
        Dialog second = Screens.next(first);
        assertFalse(first.isShowing());
        String[] account = Screens.shownAccount(second);
        assertEquals("ty100002", account[0]);

        Screens.click(second, "进入游戏");
        // Entering the game logs in over the network, so the user arrives later on another thread.
        Async.until(() -> !users.isEmpty());
        assertFalse(second.isShowing());
        assertEquals("ty100002", users.get(0).getAccount());
        // The uid is the account without its "ty" prefix: ty100002 gives 100002.
        assertEquals("100002", users.get(0).getUid());
        assertFalse(users.get(0).getToken().isEmpty());
    }

    @Test
    public void oneKeyFailureToastsTheServerMessageOrADefault() {
        // The callback is built directly, so the failure path runs without any request.
        OnekeyCallBack callback = new OnekeyCallBack(new OnekeyRequest(activity, users::add));
        callback.onFail(new OnetError(4, "今日注册已达上限"));
        assertEquals("今日注册已达上限", ShadowToast.getTextOfLatestToast());
        // With no server message, the default text "生成账号出错" is toasted instead.
        callback.onFail(new OnetError(-1, null));
        assertEquals("生成账号出错", ShadowToast.getTextOfLatestToast());

        Dialog login = showLogin();
        // A success body that isn't JSON opens no new dialog, so the login dialog stays the
        // latest.
        callback.onSuccess("not json");
        assertSame(login, Screens.latest());
    }

    @Test
    public void typedAccountLogsInAndAWrongPasswordGivesANoticeBackToLogin() {
        // Makes an account first and reads its password off the account dialog.
        String[] account = Screens.shownAccount(oneKey(showLogin()));

        Dialog login = showLogin();
        Screens.type(login, "账号", account[0]);
        // Appending "x" makes the password wrong; the server answers code 2 with "密码错误", and the
        // notice shows that text.
        Screens.type(login, "密码", account[1] + "x");
        Screens.click(login, "登录");
        Dialog notice = Screens.next(login);
        assertFalse(login.isShowing());
        assertTrue(Screens.text(notice).contains("密码错误"));
        Screens.click(notice, "返回登录");
        assertFalse(notice.isShowing());

        // "返回登录" has opened a new login dialog, now the latest.
        login = Screens.latest();
        assertTrue(login.isShowing());
        Screens.type(login, "账号", account[0]);
        Screens.type(login, "密码", account[1]);
        Screens.click(login, "登录");
        Async.until(() -> !users.isEmpty());
        assertEquals(account[0], users.get(0).getAccount());
        assertFalse(login.isShowing());
    }

    @Test
    public void anEmptyAccountOrPasswordGivesANoticeBackToLogin() {
        Dialog login = showLogin();
        Screens.type(login, "账号", "ty100001");
        Screens.click(login, "登录");
        // Read with latest, not next: the notice is already showing when the click returns, with
        // no server round trip.
        Dialog notice = Screens.latest();
        assertFalse(login.isShowing());
        assertTrue(Screens.text(notice).contains("账号或密码不能为空"));

        Screens.click(notice, "确定");
        assertFalse(notice.isShowing());
        assertTrue(Screens.text(Screens.latest()).contains("TY 登录"));
    }

    @Test
    public void switchAccountConfirmCancelsOrGoesBackToLogin() {
        Dialogs.showSwitchAccount(activity, users::add);
        Dialog confirm = Screens.latest();
        Screens.click(confirm, "取消");
        assertFalse(confirm.isShowing());
        // Cancel opens nothing else, so the confirm dialog is still the latest.
        assertSame(confirm, Screens.latest());

        Dialogs.showSwitchAccount(activity, users::add);
        confirm = Screens.latest();
        Screens.click(confirm, "确定");
        assertFalse(confirm.isShowing());
        // Confirming opens the login dialog, recognised by its "TY 登录" title text.
        assertTrue(Screens.latest().isShowing());
        assertTrue(Screens.text(Screens.latest()).contains("TY 登录"));
    }
}
