package com.renbevel.library.core.server;

class CucPingThread extends Thread {
   @Override
   public void run() {
      // Result is written to PingProbe.cucPing and polled by detectServerType.
      PingProbe.cucPing = PingProbe.pingHost("cuc.service.example");
   }
}
