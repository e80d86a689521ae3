/*
 * Sends asynchronous GET requests through one shared OkHttpClient and hands the outcome to a
 * CallBackUtil, whose package-private hooks move it to the main thread.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtil {
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    //异步GET请求
    public static void okHttpGet(String url, final CallBackUtil callBack) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once; OkHttp later calls one of the two methods below on its own
        // worker thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSuccess(call, response);
            }
        });
    }
}
