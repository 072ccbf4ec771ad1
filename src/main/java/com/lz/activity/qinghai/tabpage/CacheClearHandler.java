/*
 * Refreshes the More page's menu after a cache clear is signalled. Any message relabels the second
 * menu entry and rebuilds the list adapter from the menu labels. It reaches the MoreFragment
 * through the click listener that created it, so it reads and writes that fragment's menuItems
 * array and list view.
 */
package com.lz.activity.qinghai.tabpage;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.lz.activity.qinghai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CacheClearHandler extends Handler {
    final MoreItemClickListener host;

    CacheClearHandler(MoreItemClickListener h) {
        host = h;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Index 1 is the cache entry, and this overwrites the size label that MoreMenuTask wrote
        // there. The message content is never read.
        host.host.menuItems[1] = "缓存已清理";
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;

        for (int i = 0; i < host.host.menuItems.length; i++) {
            map = new HashMap<String, Object>();
            map.put("name", host.host.menuItems[i]);
            map.put("desc", R.drawable.arrow);
            data.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(host.host.activityContext, data,
                R.layout.more_list_item, new String[] { "name", "desc" },
                new int[] { R.id.name, R.id.desc });
        host.host.listView.setAdapter(adapter);
    }
}
