/*
 * Builds every TY login screen in code as a non-cancelable Dialog holding a vertical LinearLayout
 * with a title and buttons. The login form either shows an empty-input notice or sends the
 * credentials through TYNetClient. LoginCallBack then closes the form and calls the LoginListener
 * on success, or shows a failure notice. The static loginDialog tracks the open login form so that
 * each new screen closes it first. Notices hand their Dialog, activity and listener to small
 * holder objects used by the button actions.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentato.sdk.net.TYNetClient;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.OnkeyUser;
import com.sdk.tysdk.bean.TYUser;
import com.sdk.tysdk.interfaces.LoginListener;
import com.sdk.tysdk.interfaces.NewNetCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * TY 登录相关的对话框;按钮的动作在各自的 *Action 类里,一键注册的应答在 OnekeyCallBack 里
 */
public class Dialogs {
    /**
     * Tracks at most one login form, shared across activities. dismissLogin closes it only when
     * its owner is the given activity, but always clears the reference.
     */
    private static Dialog loginDialog;

    /** 登录框:账号、密码,登录与一键注册 */
    public static void showlogin(final Activity activity, final LoginListener loginlistener) {
        // Closing any previous form first keeps repeated calls from stacking login dialogs.
        dismissLogin(activity);
        LinearLayout layout = layout(activity, "TY 登录");
        final EditText account = new EditText(activity);
        account.setHint("账号");
        layout.addView(account);
        final EditText pwd = new EditText(activity);
        pwd.setHint("密码");
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(pwd);
        button(layout, "登录", () -> {
            // Both inputs are trimmed, so input made only of spaces counts as empty.
            String name = account.getText().toString().trim();
            String password = pwd.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                dismissLogin(activity);
                LinearLayout notice = layout(activity, "账号或密码不能为空");
                // show runs while the arguments are evaluated, so the notice is already visible
                // before its button is added; the holder keeps that Dialog for the back action.
                button(notice, "确定", new EmptyInputBackAction(new EmptyInputDialog(activity, loginlistener, show(activity, notice))));
            } else {
                login(activity, name, password, loginlistener);
            }
        });
        // The login form stays open while the one-key request runs.
        button(layout, "一键注册", () -> requestOnekeyAccount(activity, loginlistener));
        // Stored after showing so that dismissLogin can close it later.
        loginDialog = show(activity, layout);
    }

    /** 切换账号确认框 */
    public static void showSwitchAccount(Activity activity, LoginListener loginlistener) {
        LinearLayout layout = layout(activity, "确定切换账号？");
        // This dialog is not tracked in loginDialog, so a login form that is already open is left
        // as is.
        SwitchAccountDialog outer = new SwitchAccountDialog(activity, loginlistener, show(activity, layout));
        button(layout, "取消", new SwitchCancelAction(outer));
        button(layout, "确定", new SwitchConfirmAction(outer));
    }

    /** 显示一键注册生成的账号和密码 */
    static void showOnekeyAccount(OnkeyUser onkeyUser, Activity activity, LoginListener loginlistener) {
        dismissLogin(activity);
        LinearLayout layout = layout(activity, "账号已生成，请牢记");
        TextView info = new TextView(activity);
        // The account and password are shown in plain text so the user can note them.
        info.setText("账号：" + onkeyUser.getAccount() + "\n密码：" + onkeyUser.getPassword());
        layout.addView(info);
        OnekeyAccountDialog outer = new OnekeyAccountDialog(activity, loginlistener, show(activity, layout));
        button(layout, "进入游戏", new EnterGameAction(outer, onkeyUser.getAccount(), onkeyUser.getPassword()));
        button(layout, "换个账号", new AnotherAccountAction(outer));
    }

    /** 向 TY 服务器登录 */
    static void login(Activity activity, String account, String pwd, LoginListener loginlistener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("password", pwd);
        // Sent as the form fields account and password.
        TYNetClient.getInstance().post("login", params, new LoginCallBack(activity, loginlistener));
    }

    /** 向 TY 服务器要一个一键注册的账号 */
    static void requestOnekeyAccount(Activity activity, LoginListener loginlistener) {
        // An empty map rather than null, so the request goes out with an empty body.
        TYNetClient.getInstance().post("onekey", new HashMap<String, String>(), new OnekeyCallBack(new OnekeyRequest(activity, loginlistener)));
    }

    /** 关闭本 activity 的登录框 */
    private static void dismissLogin(Activity activity) {
        // Comparing owners keeps this from dismissing a dialog that belongs to another activity.
        if (loginDialog != null && loginDialog.getOwnerActivity() == activity) {
            loginDialog.dismiss();
        }
        loginDialog = null;
    }

    private static LinearLayout layout(Activity activity, String title) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        layout.addView(titleView);
        return layout;
    }

    private static void button(LinearLayout layout, String text, final Runnable action) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        layout.addView(button);
    }

    private static Dialog show(Activity activity, LinearLayout layout) {
        Dialog dialog = new Dialog(activity);
        // Records the activity that dismissLogin compares against.
        dialog.setOwnerActivity(activity);
        // Not cancelable: Back and outside touches leave it open, so only a button closes it.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    private static final class LoginCallBack implements NewNetCallBack<String> {
        private final Activity activity;
        private final LoginListener loginlistener;

        LoginCallBack(Activity activity, LoginListener loginlistener) {
            this.activity = activity;
            this.loginlistener = loginlistener;
        }

        @Override
        public void onSuccess(String data) {
            TYUser user = JsonUtil.parseJsonToBean(data, TYUser.class);
            // When parsing yields null, nothing happens: the form stays open and the listener is
            // not called.
            if (user != null) {
                dismissLogin(activity);
                loginlistener.onLoginSuccess(user);
            }
        }

        @Override
        public void onFail(OnetError error) {
            dismissLogin(activity);
            // Network failures carry no message, so the generic text is shown in that case.
            LinearLayout notice = layout(activity, TextUtils.isEmpty(error.getMsg()) ? "登录失败" : error.getMsg());
            button(notice, "返回登录", new LoginFailedBackAction(new LoginFailedDialog(activity, loginlistener, show(activity, notice))));
        }
    }
}
