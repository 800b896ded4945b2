package com.s.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.stubs.StandInServer;
import com.s.testing.Async;
import com.s.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start command (README): runs the app under Robolectric, its host here, from its launcher activity, with the
 * stand-in server from stubs/ on 127.0.0.1 behind the JVM's proxy settings, and prints what each screen shows.
 * It drives the dialogs with the tests' helpers (com.s.testing), as a user would.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest; if the app has no launcher entry it is null
        // and the test fails on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume so that its views and any
        // started intents exist.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print("Splash (" + launcher.getName() + ")", splash.getWindow().getDecorView());

        // This is the intent the splash activity started; Robolectric records it instead of
        // launching anything.
        Intent game = Shadows.shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> gameClass = (Class<? extends Activity>) Class.forName(game.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(gameClass, game).setup().get();
        print("Game activity (" + gameClass.getName() + ")", main.getWindow().getDecorView());

        Dialog login = Screens.latest();
        print("Login dialog", login.getWindow().getDecorView());
        Screens.click(login, "一键注册");
        Dialog account = Screens.next(login);
        print("One-key account dialog", account.getWindow().getDecorView());
        Screens.click(account, "进入游戏");
        // Child 0 of the content frame is the TextView that MainActivity passed to setContentView.
        TextView received = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The platform listener appends "onCallBack" text, so that text appearing shows the login
        // callback has arrived.
        Async.until(() -> received.getText().toString().contains("onCallBack"));
        print("Game activity after login", main.getWindow().getDecorView());
        server.stop();
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        describe(root);
    }

    /**
     * Depth-first, text-only dump; an invisible view is skipped together with its whole subtree.
     */
    private static void describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are both TextView subclasses, so they must be checked before the
        // general TextView branch or they would print as plain text.
        if (view instanceof EditText) {
            System.out.println("   [input] " + ((EditText) view).getHint());
        } else if (view instanceof Button) {
            System.out.println("   [button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Continuation lines get the same indent as the first line.
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", "\n   "));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) view).getDrawable();
            String background = view.getBackground() instanceof ColorDrawable
                    ? String.format(" on #%06x", ((ColorDrawable) view.getBackground()).getColor() & 0xffffff) : "";
            System.out.println("   [image] " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight() + background);
        }
        // Children are visited in layout order, so the output follows the view tree's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
