package com.ixsanor.ugd.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: a new show replaces one still open, and a dismiss with none open
 * does nothing.
 */
public class SPSProgressDialog {
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                ThroughException.showException(e);
            }
            progressDialog = null;
        }
    }
}
