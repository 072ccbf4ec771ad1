/*
 * Runs server selection off the calling thread, then enables the push receiver. The context must
 * be a GlobalCore, or the cast fails after selection.
 */
package com.renbevel.library.core.net;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.server.ServerManager;

class NetCheckThread extends Thread {
   final NetManager netManager;

   final Context context;

   NetCheckThread(NetManager netManager, Context context) {
      this.netManager = netManager;
      this.context = context;
   }

   @Override
   public void run() {
      ServerManager.selectServer(context);
      ((GlobalCore) context).setPushReceiverEnabled(true);
   }
}
