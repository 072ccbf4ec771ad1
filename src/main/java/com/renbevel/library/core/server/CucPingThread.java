/*
 * Pings the CUC_PING_HOST address from the net config and stores the delay in PingProbe.cucPing.
 */
package com.renbevel.library.core.server;

import com.renbevel.library.core.util.FileUtils;

class CucPingThread extends Thread {
   @Override
   public void run() {
      PingProbe.cucPing = PingProbe.pingHost(FileUtils.loadNetConfig().getProperty("CUC_PING_HOST"));
   }
}
