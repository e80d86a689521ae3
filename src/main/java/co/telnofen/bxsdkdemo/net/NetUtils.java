/*
 * Checks connectivity through the system ConnectivityManager.
 */
package co.telnofen.bxsdkdemo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    //判断网络是否连接
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which counts as offline, just like a network that
        // exists but is not connected.
        return info != null && info.isConnected();
    }
}
