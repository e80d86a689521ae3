/*
 * Base screen that fixes the setup order for every subclass: it points the shared loading dialog
 * at itself, inflates the subclass layout, optionally tints the status bar, then lets the subclass
 * wire its views.
 */
package co.telnofen.bxsdkdemo.base;

import android.app.Activity;
import android.os.Bundle;

import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDialogUtil.init(this);
        setContentView(layoutInit());
        int color = setStatusBarColor();
        if (color != 0) {
            getWindow().setStatusBarColor(getColor(color));
        }
        bindEvent();
    }

    //状态栏颜色资源, 0为不设置
    protected abstract int setStatusBarColor();

    protected abstract int layoutInit();

    protected abstract void bindEvent();
}
