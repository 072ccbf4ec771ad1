/*
 * Runs the detail query against the bound ApplicationService, passing channel id, news id and
 * request type in that order from the LoadDetailTask, which sets those fields before the call.
 */
package com.lz.activity.qinghai.tabpage.cms;

import android.os.RemoteException;

import com.renbevel.library.service.ApplicationService;
import com.lz.activity.qinghai.b.ServiceCall;

import java.util.ArrayList;

class DetailQueryCallback implements ServiceCall {
    final LoadDetailTask task;

    DetailQueryCallback(LoadDetailTask loadDetailTask) {
        task = loadDetailTask;
    }

    @Override
    public Object invoke(ApplicationService service)
            throws RemoteException {
        ArrayList<String> params = new ArrayList<String>();
        params.add(task.channelId);
        params.add(task.newsId);
        params.add(task.requestType);

        return service.getPaperByList(params);
    }
}
