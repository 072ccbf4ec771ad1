package com.renbevel.downloadlib.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * Connectivity and file name helpers.
 */
public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        boolean flag = false;
        ConnectivityManager connectivitymanager =
                (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivitymanager != null) {
            NetworkInfo anetworkinfo[] = connectivitymanager.getAllNetworkInfo();
            if (anetworkinfo != null) {
                int i = 0;
                do {
                    if (i >= anetworkinfo.length) {
                        break;
                    }
                    // A network that is only connecting already counts as connected.
                    if (anetworkinfo[i].getState() == android.net.NetworkInfo.State.CONNECTED
                            || anetworkinfo[i].getState() == android.net.NetworkInfo.State.CONNECTING) {
                        flag = true;
                        break;
                    }
                    i++;
                } while (true);
            }
        }
        return flag;
    }

    /**
     * Takes the text after the last slash, cutting at the last question mark when it sits past
     * index 1 (then the last slash before it, as the query may hold slashes).
     */
    public static String getFileName(String s) {
        String s1;
        String s4;
        int i = s.lastIndexOf('?');
        if (i > 1) {
            s1 = s.substring(s.lastIndexOf('/', i) + 1, i);
        } else {
            s1 = s.substring(s.lastIndexOf('/') + 1);
        }
        if (s1 == null || "".equals(s1.trim())) {
            // A url ending in a slash yields a blank name, so a random uuid with ".apk" is used.
            s4 = (new StringBuilder()).append(UUID.randomUUID()).append(".apk").toString();
        } else {
            s4 = s1;
        }
        return s4;
    }
}
