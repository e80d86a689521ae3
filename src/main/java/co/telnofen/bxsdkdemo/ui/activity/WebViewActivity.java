/*
 * Shows the page whose address arrives as the "url" intent extra in a WebView, keeping the default
 * status bar.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.webkit.WebView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected int layoutInit() {
        return R.layout.activity_web_1;
    }

    @Override
    protected void bindEvent() {
        WebView webView = findViewById(R.id.web_interface);
        // Runs after setContentView in BaseActivity, so the view lookup finds the inflated
        // WebView.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
