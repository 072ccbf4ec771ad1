/*
 * Static helpers that check connectivity and derive a local file name from a download URL.
 */
package com.renbevel.downloadlib.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        boolean flag = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                int i = 0;
                // Stops at the first network that is connected or still connecting, so a
                // connecting network already counts as online; no networks or no manager gives
                // false.
                do {
                    if (i >= networkInfos.length) {
                        break;
                    }
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED
                            || networkInfos[i].getState() == NetworkInfo.State.CONNECTING) {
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
    public static String getFileName(String url) {
        String name;
        String fileName;
        int query = url.lastIndexOf('?');
        if (query > 1) {
            name = url.substring(url.lastIndexOf('/', query) + 1, query);
        } else {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        if (name == null || "".equals(name.trim())) {
            fileName = UUID.randomUUID() + ".apk";
        } else {
            fileName = name;
        }
        return fileName;
    }
}
