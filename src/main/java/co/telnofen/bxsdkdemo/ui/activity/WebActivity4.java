package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.net.NetUtils;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public class WebActivity4 extends BaseActivity {
    private WebView mWebView;
    private TextView mTv_title;
    private WebSettings mSettings;
    private String mUrl;
    private static final String DownUrl = "https://download.example/";
    private static final String url1 = "https://m.icaile.com/"; //爱彩乐
    private static final String url2 = "http://lotto.sina.cn/";//新浪
    private static final String url3 = "https://i.7y7.com/";//视娱
    private static final String url4 = "https://m.km28.com/";//科米
    private static final String url5 = "https://m.1680268.com/html/public/home.html";//1680
    private static final String url6 = "https://www.qiyuange.com/";//旗鱼阁
    private static final String url7 = "http://msports.eastday.com/";
    private static final String url8 = "https://m.cubegoal.com/";
    private static final String url9 = "https://m.sohu.com/c/28/?pvid=000115_3w_c";
    private static final String url10 = "https://m.yw11.com/xiaomingdaquan/";//小明大全
    private static final String url11 = "https://3g.d1xz.net/yunshi/";//第一星座-运势排行
    private static final String url12 = "http://m.live.qq.com/match";
    private static final String url13 = "https://m.meiguoshenpo.com/dashi/";//美国神婆
    private static final String url14 = "https://m.meiguoshenpo.com/baike/";
    private static final String url15 = "http://m.woaihuahua.com/jiaocheng/ertong/";//幼儿园儿歌
    private static final String url16 = "https://m.bzw315.com/0991/";//北周网
    boolean isfinish = false;
    private static String QQSERVICE = "100000000";
    private long exitTime = 0;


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
        if (!NetUtils.isConnected(WebActivity4.this)) {
            Toast.makeText(this, "咦? 好像断网了, 请确定网络是否正常连接", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialogUtil.showLoading();
            mWebView = findViewById(R.id.web_interface);
            mSettings = mWebView.getSettings();
            mSettings.setJavaScriptEnabled(true);
            mSettings.setDatabaseEnabled(true);        // 开启 database storage API 功能
            mSettings.setDomStorageEnabled(true);
            mSettings.setAppCacheEnabled(true);        // 开启 Application Caches 功能
            String appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            mSettings.setAppCachePath(appCacheDir);
            mSettings.setBlockNetworkImage(false);//是否显示图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
            mSettings.setSupportZoom(true);//设置支持缩放
            mSettings.setBuiltInZoomControls(true);//设置出现缩放工具
            mSettings.setDisplayZoomControls(false); //隐藏缩放工具
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mSettings.setLoadWithOverviewMode(true);
            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
            mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
            mWebView.loadUrl(url16);
            mHandler.sendEmptyMessageDelayed(0, 200);
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    boolean back = false;
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            exit();
                        }
                        back = true;
                    }
                    return back;
                }
            });

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    L.e("qqqqqqqqqqqqqqqqqq" + url);
                    if (url.equals("http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409800") ||
                            url.equals("http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409948")) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ProgressDialogUtil.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    mWebView.setVisibility(View.GONE);
                    Toast.makeText(WebActivity4.this, "咦? 好像断网了, 请确定网络是否正常连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书有误时取消加载
                    super.onReceivedSslError(view, handler, error);
                }

            });

        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isfinish) {
                remove(mWebView);//删除去广告
                mHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    };

    private void remove(WebView webView) {

        String oopsUrl1 = "javascript:function hideOther() {document.getElementById('nb_icon_wrap').style.display=\"none\";}";//头部横幅广告
        webView.loadUrl(oopsUrl1);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl2 = "javascript:function hideOther() {document.getElementsByClassName('index-listen-icon')[0].style.display='none'}";//底讯飞
        webView.loadUrl(oopsUrl2);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl3 = "javascript:function hideOther() {document.getElementsByClassName('logo')[0].style.display='none'}";//logo
        webView.loadUrl(oopsUrl3);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl4 = "javascript:function hideOther() {document.getElementsByClassName('download-app')[0].style.display='none'}";//下载
        webView.loadUrl(oopsUrl4);
        webView.loadUrl("javascript:hideOther();");


        String oopsUrl5 = "javascript:function hideOther() {document.getElementsByTagName('p')[1].style.display=\"none\";}";
        webView.loadUrl(oopsUrl5);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl6 = "javascript:function hideOther() {document.getElementsByClassName('adrt-box')[0].style.display='none'}";
        webView.loadUrl(oopsUrl6);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl7 = "javascript:function hideOther() {document.getElementsByClassName('footer')[0].style.display='none'}";
        webView.loadUrl(oopsUrl7);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl8 = "javascript:function hideOther() {document.getElementById('path').style.display=\"none\";}";
        webView.loadUrl(oopsUrl8);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl9 = "javascript:function hideOther() {document.getElementsByClassName('page-footer')[0].style.display='none'}";
        webView.loadUrl(oopsUrl9);
        webView.loadUrl("javascript:hideOther();");

        String oopsUrl10 = "javascript:function hideOther() {" +
                "var a = document.getElementsByTagName('iframe');\n" +
                "                for(var i = 0; i < a.length; i++) {\n" +
                "                \t   a[i].style.display='none';\n" +
                "                 }\n" +
                "}";//隐藏所有iframe
        webView.loadUrl(oopsUrl10);
        webView.loadUrl("javascript:hideOther();");
    }

    // 检测是否安装某应用
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //双击退出(退出activity)
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isfinish = true;
    }

}
