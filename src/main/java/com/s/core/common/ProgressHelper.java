/*
 * Shows and hides one reusable blocking progress dialog. All dialog work is posted to the main
 * looper, so callers may use it from any thread. showLoading posts a dismiss and then the show to
 * the same main-thread queue, so they run in that order.
 */
package com.s.core.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

public class ProgressHelper {
    private ProgressDialog progressDialog;
    private Context context;

    public ProgressHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected void showLoading(final String message) {
        dismissLoading();

        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getContext());
                }
                progressDialog.setMessage(message);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    protected void dismissLoading() {
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // The dialog is cancelled and then hidden, and the object is kept for the next
                    // showLoading.
                    progressDialog.cancel();
                    progressDialog.hide();
                }
            }
        });
    }
}
