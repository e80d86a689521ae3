package co.telnofen.bxsdkdemo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.InterFaceBean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.ui.start.StartActivity;
import co.telnofen.bxsdkdemo.util.GsonUtil;

import okhttp3.Call;

public class GuideActivity extends Activity {
    private Context context;
    private String mUrl;
    private static final String PACKAGENAME = "com.bxvip.app.yifacaizy"; //app的包名

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        context = this;

        // 判断用户手机卡是联通还是移动或是电信
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        L.e("-----------ss001" + telManager);
        String operator = telManager.getSimOperator();
        L.e("-----------ss002" + telManager);

        //46000, 46002 移动
        //46001 联通
        //46003 电信
        if (operator != null) {
            if (operator.equals("46000")
                    || operator.equals("46002")) {
                getNetInfo();
                L.e("-----------ss003" + telManager);
            } else if (operator.equals("46001")) {
                getNetInfo();
                L.e("-----------ss004" + telManager);
            } else if (operator.equals("46003")) {
                getNetInfo();
                L.e("-----------ss005" + telManager);
            } else {
                gotoMainActivity();
                L.e("-----------ss006" + telManager);
            }
        } else {
            gotoMainActivity();
            L.e("-----------ss008" + telManager);
        }
    }


    //跳转到WebView界面，加载URL内容
    private void gotoWebActivity(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    //跳转到自己的Activity
    private void gotoMainActivity() {
        Intent intent = new Intent(context, WebActivity4.class);
        startActivity(intent);
        finish();
    }
    //开始请求获取接口
    private void getNetInfo() {
        String url = "http://config.example/getAppConfig.php?appid=YOUR_APP_ID";
        OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(GuideActivity.this, "咦? 好像断网了, 请确定网络是否正常连接", Toast.LENGTH_SHORT).show();
                gotoMainActivity();
            }

            @Override
            public void onResponse(String response) {
                L.e("-----------ss" + response);
                final InterFaceBean interFaceBean = GsonUtil.fromJson(response, InterFaceBean.class);
                L.e("interFaceBean"+interFaceBean);
                if (interFaceBean == null) {
                    gotoMainActivity();
                } else {
                    String success = interFaceBean.getSuccess();
                    L.e("-----------ss1" + success);
                    String showWeb = interFaceBean.getShowWeb();
                    mUrl = interFaceBean.getUrl();
                    L.e("-----------ss2" + mUrl);
                    if (success.equals("false")) {
                        gotoMainActivity();
                        L.e("-----------ss5" + mUrl);
                    } else {
                        if (showWeb.equals("1")) {
                            if (mUrl.startsWith("http://")|| mUrl.startsWith("https://")) {
                                startSDK();
                                L.e("-----------ss3" + mUrl);
                            } else {
                                gotoMainActivity();
                            }
                        } else {
                            gotoMainActivity();
                        }
                    }
                }
            }
        });
    }

    private void startSDK(){
        Intent intent = new Intent(this,StartActivity.class);
        startActivity(intent);
        finish();
    }
}
