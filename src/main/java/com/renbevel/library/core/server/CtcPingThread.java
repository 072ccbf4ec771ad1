/*
 * Pings the CTC_PING_HOST address from the net config and stores the delay in PingProbe.ctcPing.
 */
package com.renbevel.library.core.server;

import com.renbevel.library.core.util.FileUtils;

class CtcPingThread extends Thread {
   @Override
   public void run() {
      PingProbe.ctcPing = PingProbe.pingHost(FileUtils.loadNetConfig().getProperty("CTC_PING_HOST"));
   }
}
