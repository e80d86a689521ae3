// Stand-in for the maker's logging helper co.bxvip.skin.utils.L, which no registry serves:
// only the member the app calls, writing to android.util.Log.
package co.bxvip.skin.utils;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
