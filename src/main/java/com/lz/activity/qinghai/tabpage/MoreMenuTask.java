/*
 * Fills the More menu once the fragment's view exists. The cache size is measured on the
 * background thread and written into the cache label, and then the list adapter is built on the UI
 * thread from all the menu labels.
 */
package com.lz.activity.qinghai.tabpage;

import android.os.AsyncTask;
import android.widget.SimpleAdapter;

import com.renbevel.library.core.util.CacheUtil;
import com.lz.activity.qinghai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MoreMenuTask extends AsyncTask {
    final MoreFragment host;

    MoreMenuTask(MoreFragment h) {
        host = h;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        // Only the label string changes here; views are touched in onPostExecute, which runs on
        // the UI thread.
        host.menuItems[1] = "清理缓存    " + CacheUtil.getCacheSize(host.activityContext);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        Map<String, Object> map = null;

        for (int i = 0; i < host.menuItems.length; i++) {
            map = new HashMap<String, Object>();
            map.put("name", host.menuItems[i]);
            // Every row gets the same arrow drawable as its second column.
            map.put("desc", R.drawable.arrow);
            data.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(host.activityContext,
                data, R.layout.more_list_item, new String[] {
                        "name", "desc" }, new int[] {
                        R.id.name, R.id.desc });

        host.listView.setAdapter(adapter);
    }

}
