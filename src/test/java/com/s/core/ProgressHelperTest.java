/*
 * Checks that a ProgressHelper subclass shows a ProgressDialog that can't be cancelled and then
 * dismisses it, on an activity that Robolectric has set up. Loading only opens up showLoading and
 * dismissLoading to the test. The main looper is idled after each call so that any work posted to
 * it runs before the dialog is read.
 */
package com.s.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.s.core.common.ProgressHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressHelperTest {
    static class Loading extends ProgressHelper {
        Loading(Activity activity) {
            super(activity);
        }

        void show() {
            showLoading("加载中");
        }

        void dismiss() {
            dismissLoading();
        }
    }

    @Test
    public void showsAndDismissesItsDialog() {
        Loading loading = new Loading(Robolectric.buildActivity(Activity.class).setup().get());
        loading.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog Robolectric saw shown; the cast holds only if showLoading builds a
        // ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        loading.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
