/*
 * Keeps at most one loading dialog, shown on whichever activity last called init, which
 * BaseActivity does in onCreate; showLoading needs init to have run first.
 */
package co.telnofen.bxsdkdemo.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {
    private static Activity sActivity;
    private static ProgressDialog sDialog;

    //BaseActivity创建时传入当前界面
    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void showLoading() {
        // Closing any earlier dialog first keeps only one open.
        dismiss();
        sDialog = ProgressDialog.show(sActivity, null, null);
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
