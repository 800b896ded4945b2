package com.s.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app under Robolectric, its host here, from its launcher activity, with the
 * stand-in server from stubs/ on 127.0.0.1 behind the JVM's proxy settings, and prints what each screen shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print("Splash (" + launcher.getName() + ")", splash.getWindow().getDecorView());

        Intent game = Shadows.shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> gameClass = (Class<? extends Activity>) Class.forName(game.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(gameClass, game).setup().get();
        print("Game activity (" + gameClass.getName() + ")", main.getWindow().getDecorView());

        Dialog login = ShadowDialog.getLatestDialog();
        print("Login dialog", login.getWindow().getDecorView());
        click(login, "一键注册");
        Dialog account = waitForDialog(login);
        print("One-key account dialog", account.getWindow().getDecorView());
        click(account, "进入游戏");
        TextView received = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (long end = System.currentTimeMillis() + 10000; !received.getText().toString().contains("onCallBack") && System.currentTimeMillis() < end; ) {
            idle();
        }
        print("Game activity after login", main.getWindow().getDecorView());
        server.stop();
    }

    private static Dialog waitForDialog(Dialog previous) {
        for (long end = System.currentTimeMillis() + 10000; ShadowDialog.getLatestDialog() == previous && System.currentTimeMillis() < end; ) {
            idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        describe(root);
    }

    private static void describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("   [input] " + ((EditText) view).getHint());
        } else if (view instanceof Button) {
            System.out.println("   [button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", "\n   "));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) view).getDrawable();
            String background = view.getBackground() instanceof ColorDrawable
                    ? String.format(" on #%06x", ((ColorDrawable) view.getBackground()).getColor() & 0xffffff) : "";
            System.out.println("   [image] " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight() + background);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
