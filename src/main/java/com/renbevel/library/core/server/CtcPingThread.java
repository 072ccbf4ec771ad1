package com.renbevel.library.core.server;

class CtcPingThread extends Thread {
   @Override
   public void run() {
      // Result is written to PingProbe.ctcPing and polled by detectServerType.
      PingProbe.ctcPing = PingProbe.pingHost("ctc.service.example");
   }
}
