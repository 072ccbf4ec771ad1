/*
 * Feeds ServiceConnector the bound ApplicationService proxy and its connected flag.
 * executeWithService busy-waits on these two fields: a non-null service lets it run the call, and
 * connected turning false ends the wait.
 */
package com.lz.activity.qinghai.c;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renbevel.library.service.ApplicationServiceStub;

public class BoundServiceConnection implements ServiceConnection {

    final ServiceConnector connector;

    public BoundServiceConnection(ServiceConnector serviceConnector) {
        this.connector = serviceConnector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // 活动服务
        connector.service = ApplicationServiceStub.asInterface(binder);
        connector.connected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing connected stops a waiting executeWithService loop, which then skips unbinding
        // because service is null.
        connector.connected = false;
        connector.service = null;
    }
}
