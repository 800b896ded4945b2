/*
 * Drives UGOSDKPlatform through the real platform plugin and the TY dialogs, while StandInServer
 * answers login and billing requests. One test starts the demo MainActivity, which opens the login
 * dialog itself and prints callbacks into a TextView. The others call startGame, which initialises
 * UGOSDK on a plain activity and records each listener callback as "code params". Login state and
 * the time of the last doLogin live on the shared UGOSDKPlatform singleton, so they can carry over
 * between tests. oneKeyLogin and the awaited checks allow for that.
 */
package com.solmerix.framework.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.s.core.plugin.platform.SIPlatformFinal;
import com.s.demo.MainActivity;
import com.s.plugin.platform.SPlatformWrapper;
import com.s.stubs.StandInServer;
import com.s.testing.Async;
import com.s.testing.Screens;
import com.solmerix.framework.UGOSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UGOSDKPlatformTest {
    private final UGOSDKPlatform platform = UGOSDKPlatform.getInstance();
    private final List<String> received = new ArrayList<String>();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // Clears the time of the last doLogin, so a login from an earlier test can't fall within
        // the two-second window and swallow this test's first doLogin.
        platform.mLastTimeOfCallDoLoginMethod = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The game, as the example does it: UGOSDK initialised on a started activity, with a listener. */
    private void startGame() {
        Map<String, String> config = new HashMap<String, String>();
        config.put("direction", "0");
        UGOSDK.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), config);
        platform.setListener((code, params) -> received.add(code + " " + params));
    }

    /** Logs in with a new one-key account from the login dialog that is showing. */
    private static String oneKeyLogin() {
        Dialog login = Screens.latest();
        Screens.click(login, "一键注册");
        Dialog account = Screens.next(login);
        Screens.click(account, "进入游戏");
        String shown = Screens.shownAccount(account)[0];
        // Waits for the user whose account matches the one shown, because a user from an earlier
        // test may still be logged in on the singleton.
        Async.until(() -> UGOSDKPlatform.getInstance().isLogined() && shown.equals(UGOSDKPlatform.getInstance().getUser().get("account")));
        assertFalse(account.isShowing() || login.isShowing());
        return shown;
    }

    @Test
    public void aSecondLoginWithinTwoSecondsIsIgnoredAndTheLoginReachesTheGame() {
        // Setting up MainActivity opens the login dialog, which becomes the latest.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog login = Screens.latest();
        // Comes within two seconds of the game's own login call, so it is ignored and no second
        // dialog opens.
        platform.doLogin();
        assertSame(login, Screens.latest());
        // A new wrapper instance has no user before anyone has logged in.
        assertNull(new SPlatformWrapper().getUser());
        String account = oneKeyLogin();

        // The game's first content view is the TextView its callbacks are printed into.
        TextView shown = (TextView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        Async.until(() -> shown.getText().toString().contains("onCallBack"));
        Map<String, String> user = platform.getUser();
        assertEquals(account, user.get("account"));
        // The uid is the account without its two-letter "ty" prefix.
        assertEquals(account.substring(2), user.get("uid"));
        assertTrue(shown.getText().toString().contains("onCallBack " + SIPlatformFinal.ACTION_LOGIN_SUCCESS + " "));
        assertTrue(shown.getText().toString().contains("token=" + user.get("token")));
        assertTrue(platform.isLogined());
    }

    @Test
    public void accountSwitchConfirmLogsInAgainAndCancelKeepsTheUser() {
        startGame();
        platform.doLogin();
        String first = oneKeyLogin();

        platform.doAccountSwitch();
        // Cancel closes the confirm and keeps the first user logged in.
        Screens.click(Screens.latest(), "取消");
        assertEquals(first, platform.getUser().get("account"));

        platform.doAccountSwitch();
        Screens.click(Screens.latest(), "确定");
        String second = oneKeyLogin();
        assertNotEquals(first, second);
        assertEquals(second, platform.getUser().get("account"));
        // One callback per login: cancelling sent none, so the second entry is the new login's
        // success.
        assertEquals(2, received.size());
        assertTrue(received.get(1).startsWith(SIPlatformFinal.ACTION_LOGIN_SUCCESS + " "));
    }

    @Test
    public void payIsRefusedAsUnpaidUnlessBillingSaysPaid() {
        startGame();
        platform.doPay(Collections.singletonMap("order", "A1"));
        Async.until(() -> !received.isEmpty());
        // The server answers unpaid with code 3 and "未支付"; the failure callback carries that code
        // and message.
        assertEquals(SIPlatformFinal.ACTION_PAY_FAILURE + " {code=3, message=未支付}", received.get(0));

        // Once paid, the server echoes the request params, so the success callback carries
        // {order=A2}.
        server.setPaid(true);
        platform.doPay(Collections.singletonMap("order", "A2"));
        Async.until(() -> received.size() == 2);
        assertEquals(SIPlatformFinal.ACTION_PAY_SUCCESS + " {order=A2}", received.get(1));
    }

    @Test
    public void platformInfoAndTheOtherCallsReachThePlugin() {
        startGame();
        assertEquals("1.0", platform.getPlatformSDKVersion());
        assertFalse(platform.hasPlatformUserCenter());
        assertFalse(platform.hasPlatformUserEnter());
        // The platform plugin is registered under tag 0.
        SPlatformWrapper plugin = (SPlatformWrapper) com.s.core.plugin.PluginManager.getInstance().findPluginByTag(0);
        assertEquals("TY", plugin.getPlatformName());
        assertEquals("1001", plugin.getPlatformConfig().get("gameId"));

        UGOSDK.getInstance().setDebug(true);
        // Debug is switched on and the log cleared, so only lines from the calls below are
        // collected.
        ShadowLog.clear();
        platform.onRoleLevelUpgrade(3);
        platform.onRoleNameUpdate("hero");
        platform.doExit();
        platform.doAntiAddictionQuery();
        platform.doEnterPlatform();
        platform.setRoleInfo(Collections.singletonMap("role", "1"));
        platform.setHoverButtonLocation(2);
        platform.setHoverButtonHidden(true);
        UGOSDK.getInstance().setDebug(false);

        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UGOSDK")) {
            // Strips the plugin's class-name prefix, leaving the method name and its argument.
            logged.add(item.msg.replace(SPlatformWrapper.class.getName() + "->", ""));
        }
        assertEquals(List.of("onRoleLevelUpgrade newLevel:3", "onRoleNameUpdate newName:hero", "doExit", "doAntiAddictionQuery",
                "doEnterPlatform", "setRoleInfo info:{role=1}", "setHoverButtonLocation location:2", "setHoverButtonHidden isHidden:true"), logged);
    }
}
