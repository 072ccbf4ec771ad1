package com.lz.activity.qinghai.c;

import android.content.Context;
import android.content.Intent;

import com.renbevel.library.service.LzCommonService;
import com.renbevel.library.service.ApplicationService;
import com.lz.activity.qinghai.b.ServiceCall;

public class ServiceConnector {
    private static ServiceConnector instance = null;

    /**
     * This lazy init is not synchronized, so callers are expected to use it from one thread.
     */
    public static ServiceConnector getInstance() {
        if (instance == null)
            instance = new ServiceConnector();
        return instance;
    }

    volatile ApplicationService service = null;
    volatile boolean connected = true;

    /**
     * Binds LzCommonService, busy-waits until the binder arrives, runs the call, then unbinds. The
     * bind callback is delivered on the main thread, so this must not be called from it or the
     * wait never ends. The result stays null if the bind fails or the call never runs.
     */
    public Object executeWithService(Context context, ServiceCall serviceCall) {
        Intent intent = new Intent(context, LzCommonService.class);
        Object result = null;
        synchronized (this) {
            BoundServiceConnection serviceConnection = new BoundServiceConnection(
                    this);
            this.service = null;
            connected = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            try {
                // 等待服务连接后再执行调用
                while (connected) {
                    if (this.service != null) {
                        result = serviceCall.invoke(this.service);
                        break;
                    }
                }
                if (this.service != null)
                    context.unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
