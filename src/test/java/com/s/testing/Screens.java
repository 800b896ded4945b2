/*
 * Test helpers that read a dialog through its view tree. text walks the views depth first and
 * collects each TextView's text, one per line. find returns the first TextView whose text or hint
 * equals a label, and click and type act on that view. next polls through Async until ShadowDialog
 * reports a different latest dialog, so it also covers dialogs that open only after a background
 * request answers.
 */
package com.s.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Reads and drives the dialogs built in code, as a user would. */
public final class Screens {
    public static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next dialog shown after previous, waiting for the server's answer. */
    public static Dialog next(Dialog previous) {
        // Compares by identity, so the wait ends as soon as any other dialog has been shown.
        Async.until(() -> latest() != previous);
        return latest();
    }

    public static String text(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    public static void click(Dialog dialog, String label) {
        View button = find(dialog.getWindow().getDecorView(), label);
        // A label with no matching view fails the test and names the label.
        assertNotNull(label, button);
        button.performClick();
    }

    /**
     * The field is found by its hint. A missing match throws NullPointerException, and a match
     * that is not an EditText throws ClassCastException.
     */
    public static void type(Dialog dialog, String hint, String value) {
        ((EditText) find(dialog.getWindow().getDecorView(), hint)).setText(value);
    }

    /** The account and password shown by the one-key account dialog. */
    public static String[] shownAccount(Dialog dialog) {
        String text = text(dialog);
        // Each pattern runs with DOTALL, so it spans lines, and replaces the whole text with the
        // non-space run after the last such label. For "账号：ty100001\n密码：ab12cd34\n" it gives
        // {"ty100001", "ab12cd34"}. When a label is absent, the whole text comes back unchanged.
        return new String[] {text.replaceAll("(?s).*账号：(\\S+).*", "$1"), text.replaceAll("(?s).*密码：(\\S+).*", "$1")};
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static View find(View view, String label) {
        // contentEquals compares the label with the CharSequence text as is. The hint goes through
        // String.valueOf, so a null hint becomes "null" and won't match ordinary labels.
        if (view instanceof TextView && (label.contentEquals(((TextView) view).getText()) || label.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
