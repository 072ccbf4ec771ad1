/*
 * Chooses a server type by pinging two hosts in parallel and comparing their delays.
 * detectServerType starts a CtcPingThread and a CucPingThread, which write into the volatile
 * static fields, and polls every 300 ms until either result arrives or 3000 ms pass. A host that
 * answers alone decides the type, and no answer gives other.
 */
package com.renbevel.library.core.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PingProbe {
    private static long timeoutMillis = 3000;
    /**
     * -1 means no answer yet or a failed ping, which is what pingHost returns in those cases.
     */
    static volatile float ctcPing = -1;
    static volatile float cucPing = -1;

    public static ServerType detectServerType() {
        // Both results are static: reset them, so a second call does not see values from an
        // earlier probe.
        ctcPing = -1;
        cucPing = -1;
        Thread[] threads = {new CtcPingThread(), new CucPingThread()};
        long start = System.currentTimeMillis();

        for (Thread thread : threads) {
            thread.start();
        }

        while (true) {
            long now = System.currentTimeMillis();
            // Stops at the first answer, so both delays are compared below only when the second
            // ping also finished before this check.
            if (ctcPing != -1 || cucPing != -1 || now - start > timeoutMillis) {
                break;
            }

            try {
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (ctcPing == -1 && cucPing == -1) {
            return ServerType.other;
        } else if (ctcPing != -1 && cucPing == -1) {
            return ServerType.cdma_server;
        } else if (ctcPing == -1 && cucPing != -1) {
            return ServerType.evdo_server;
        } else if (ctcPing != -1 && cucPing != -1) {
            // The lower delay wins: ctc 40 and cuc 25 give evdo_server, and equal delays give
            // cdma_server.
            if (ctcPing > cucPing)
                return ServerType.evdo_server;
            else if (ctcPing <= cucPing)
                return ServerType.cdma_server;
        }

        return ServerType.cdma_server;
    }

    /**
     * 使用系统ping命令执行ping 操作
     *
     * @return 时延(ms)
     */
    static float pingHost(String url) {
        float delay = -1;

        if (url == null || url.trim().equals(""))
            return delay;

        int startIdx = url.indexOf("//");
        if (startIdx != -1) {
            url = url.substring(startIdx + 2);
        }

        int endIdx = url.indexOf(":");
        if (endIdx != -1) {
            url = url.substring(0, endIdx);
        }

        try {
            // Sends one echo request; a non-zero exit status leaves the delay at -1.
            Process p = Runtime.getRuntime().exec("ping -c 1 " + url);
            int status = p.waitFor();
            if (status == 0) {
                BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String str = null;
                int line = 1;
                while ((str = buf.readLine()) != null) {
                    // Reads the number between the last '=' and "ms" on the second output line;
                    // "... time=12.3 ms" gives 12.3.
                    if (line == 2) {
                        int idx = str.lastIndexOf("=");
                        int ms = str.lastIndexOf("ms");
                        String sub = str.substring(idx + 1, ms).trim();
                        delay = Float.parseFloat(sub);
                        break;
                    }
                    line++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delay;
    }
}
