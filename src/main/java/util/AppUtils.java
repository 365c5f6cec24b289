package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * True while the active network is connected or connecting; no active network counts as
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The store's web page for an app, less the package name that follows it.
     */
    public static String playStoreWebPrefix(Context context) {
        return "https://play.google.com/store/apps/details?id=";
    }
}
