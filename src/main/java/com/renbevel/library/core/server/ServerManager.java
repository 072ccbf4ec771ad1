/*
 * Holds the process-wide ServerUrls, starting with the EVDO set. selectServer runs the ping probe
 * and switches to CDMA only when the probe returns cdma_server; an exception or any other result
 * selects EVDO. It is synchronized, so concurrent selections run one at a time.
 */
package com.renbevel.library.core.server;

import android.content.Context;

public class ServerManager {
    private static ServerUrls serverConfig = EvdoServer.getInstance();

    public static ServerUrls getServerConfig() {
        return serverConfig;
    }

    public static synchronized void selectServer(Context context) {
        ServerType serverType = ServerType.other;
        try {
            serverType = PingProbe.detectServerType();
        } catch (Exception e) {
        }

        if (serverType.equals(ServerType.cdma_server)) {
            serverConfig = CdmaServer.getInstance();
        } else if (serverType.equals(ServerType.evdo_server)) {
            serverConfig = EvdoServer.getInstance();
        } else {
            // 其它网络，默认使用EVDO服务器
            serverConfig = EvdoServer.getInstance();
        }
    }
}
