/*
 * Downloads a list of URLs into a local file cache. For each non-empty URL, execute builds a file
 * under the app's files directory plus AppConfig.CACHE_DIR, named by the URL's MD5. It fetches the
 * body only when that file is missing, the network is up and the URL is plain http. onFinish does
 * nothing, so the returned File is not consumed here.
 */
package com.lz.activity.qinghai.activity;

import android.webkit.URLUtil;

import com.renbevel.library.core.config.AppConfig;
import com.renbevel.library.core.net.http.HttpException;
import com.renbevel.library.core.net.http.HttpManager;
import com.renbevel.library.core.util.FileUtils;
import com.renbevel.library.core.util.NetworkUtils;
import com.renbevel.library.service.Task;
import com.renbevel.library.service.TaskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class CachedFileLoader implements TaskCallback {
    final CommunityServer_Detail detail;

    ArrayList urls;

    CachedFileLoader(CommunityServer_Detail communityserver_detail, ArrayList arraylist) {
        super();
        detail = communityserver_detail;
        urls = arraylist;
    }

    @Override
    public Object execute() {
        // Ends as the File for the last non-empty URL, whether or not it was downloaded; stays
        // null for a null list or one holding only empty entries.
        Object cacheFile = null;
        if (urls != null)
        {
            Iterator iterator = urls.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                String url = (String)iterator.next();
                if (url == null || url.length() == 0)
                {
                    continue;
                }
                // Parts are joined by plain concatenation, so any path separator must come from
                // CACHE_DIR; a given URL always maps to the same file name, so a cached file is
                // reused and never refreshed.
                cacheFile = (new StringBuilder(String.valueOf(detail.context.getFilesDir()))).append(AppConfig.CACHE_DIR).append(FileUtils.md5(url)).toString();
                cacheFile = new File(((String) (cacheFile)));
                if (!((File) (cacheFile)).exists() && NetworkUtils.isNetworkAvailable(detail.context) && URLUtil.isHttpUrl(url))
                {
                    try
                    {
                        FileUtils.saveToFile(((File) (cacheFile)), HttpManager.getInstance().getClient().openStream(url));
                    }
                    catch (Exception e)
                    {
                        // A failed download is only printed, and the loop moves on to the next
                        // URL.
                        e.printStackTrace();
                    }
                }
            } while (true);
        }
        return cacheFile;
    }

    @Override
    public void onFinish(Task task) {
    }
}
