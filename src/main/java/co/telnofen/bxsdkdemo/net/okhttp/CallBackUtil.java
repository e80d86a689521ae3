/*
 * Turns an OkHttp result into a typed callback on the main thread: the response is parsed on the
 * calling thread, and both the parsed value and any failure are posted through a main-looper
 * Handler so onResponse and onFailure can touch views.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CallBackUtil<T> {

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    abstract T onParseResponse(Call call, Response response) throws IOException;

    //回调到主线程
    void onError(final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSuccess(Call call, Response response) {
        final T result;
        // Parsing runs before the hop to the main thread, so an IOException while reading the body
        // is reported through onFailure instead of onResponse.
        try {
            result = onParseResponse(call, response);
        } catch (IOException e) {
            onError(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResponse(result);
            }
        });
    }

    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(Call call, Response response) throws IOException {
            return response.body().string();
        }
    }
}
