/*
 * Robolectric tests of TYRSplashActvity, driven by the test app's meta-data. They cover which
 * splash image it shows, its background, the orientation it records, how a splash callback's delay
 * holds back the jump to the game activity, and that Back is ignored. Helpers edit the meta-data
 * of package com.s.demo in the shadow package manager before each activity is built. Results are
 * read from the view tree and from the next started intent.
 */
package com.fentato.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentato.sdk.cb.ISplashCB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TYRSplashActvityTest {
    /** A splash callback that an app names in splash_p: waits 500 ms before or after the content is set. */
    public static class Before implements ISplashCB {
        @Override public long onSetContentBefore(Activity activity, Object extra) { return 500; }
        @Override public long onSetContentAfter(Activity activity, Object extra) { return 0; }
    }

    /**
     * Same 500 ms delay, returned from the after-content hook instead of the before hook.
     */
    public static class After implements ISplashCB {
        @Override public long onSetContentBefore(Activity activity, Object extra) { return 0; }
        @Override public long onSetContentAfter(Activity activity, Object extra) { return 500; }
    }

    private static void setMetaData(String key, String value) {
        // Edits the package's application meta-data in place. Values are stored as strings, so
        // "true" compares equal in SwitchChannelHandler.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.s.demo").applicationInfo.metaData;
        if (value == null) {
            // Removing a key makes getMetaData return "", the same as never declaring it.
            metaData.remove(key);
        } else {
            metaData.putString(key, value);
        }
    }

    private static ImageView splashImage(Activity activity) {
        // The content frame's first child is the splash root, and the root's first child, when
        // present, is the splash ImageView.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildCount() == 0 ? null : (ImageView) root.getChildAt(0);
    }

    private static int splashWidth(Activity activity) {
        // Bitmap width identifies which image was loaded: 48 for the asset, and 96 and 64 for the
        // land and port drawables.
        return ((BitmapDrawable) splashImage(activity).getDrawable()).getBitmap().getWidth();
    }

    private static void assertJumpedToGame(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.s.demo.MainActivity", next.getComponent().getClassName());
        // Checks both halves of TYRUtils.startGameMainActivity: the intent was started and the
        // splash is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheAssetSplashOnItsBackgroundThenJumpsToTheGame() {
        // setup() runs create, start and resume with the default meta-data.
        TYRSplashActvity activity = Robolectric.buildActivity(TYRSplashActvity.class).setup().get();
        assertEquals(48, splashWidth(activity));
        // A fully opaque ARGB value.
        assertEquals(0xff1a2b3c, ((ColorDrawable) splashImage(activity).getBackground()).getColor());
        // No clock advance is needed here: the jump has already happened when setup returns.
        assertJumpedToGame(activity);
    }

    @Test
    @Config(qualifiers = "land")
    public void withTheTyySwitchTheSplashIsTheDrawableForTheOrientation() {
        // The "land" qualifier from @Config applies to this first activity.
        setMetaData("switch_tyy", "true");
        TYRSplashActvity land = Robolectric.buildActivity(TYRSplashActvity.class).setup().get();
        assertEquals(96, splashWidth(land));
        // TRCore.isLand is static, so it is checked right after each build.
        assertTrue(TRCore.isLand);

        // Changes the configuration for activities built afterwards.
        RuntimeEnvironment.setQualifiers("port");
        assertEquals(64, splashWidth(Robolectric.buildActivity(TYRSplashActvity.class).setup().get()));
        assertFalse(TRCore.isLand);
    }

    @Test
    public void withoutNeedSplashItJumpsAtOnceAndWithoutAGameItFinishes() {
        setMetaData("NeedSplash", "no");
        // Only create() runs, and the jump is expected to have happened already when NeedSplash is
        // "no".
        TYRSplashActvity activity = Robolectric.buildActivity(TYRSplashActvity.class).create().get();
        assertNull(splashImage(activity));
        assertJumpedToGame(activity);

        // Without JumpGameActivity no intent is started, yet the splash still finishes.
        setMetaData("JumpGameActivity", null);
        activity = Robolectric.buildActivity(TYRSplashActvity.class).create().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDelayFromTheSplashCallbackMakesTheJumpWait() {
        for (Class<?> callback : new Class<?>[] {Before.class, After.class}) {
            // getName gives the binary name with a $ for the nested class, which is the form
            // Class.forName accepts.
            setMetaData("splash_p", callback.getName());
            TYRSplashActvity activity = Robolectric.buildActivity(TYRSplashActvity.class).setup().get();
            // 450 ms is short of the 500 ms delay, so there is no jump yet; the next 50 ms reaches
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertJumpedToGame(activity);
        }
    }

    @Test
    public void theBackKeyIsSwallowed() {
        setMetaData("NeedSplash", "no");
        setMetaData("JumpGameActivity", "com.s.demo.MainActivity");
        // The activity is only built, never created, so onKeyDown is exercised without the splash
        // flow running.
        TYRSplashActvity activity = Robolectric.buildActivity(TYRSplashActvity.class).get();
        // true means the key event was consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
