/*
 * Process-wide singleton that records the network type and server availability and passes events
 * on to NetListener objects. When availability becomes avaliable, onAvailabilityChanged starts a
 * NetCheckThread to select a server, then notifies listeners with an empty string. notifyListeners
 * picks each listener's callback from netType, which it compares with equals, so setNetType must
 * be called before any notification.
 */
package com.renbevel.library.core.net;

import android.content.Context;

import com.renbevel.library.core.server.Availability;
import com.renbevel.library.core.util.Logger;

import java.util.ArrayList;

public class NetManager {
   private static ArrayList listeners = null;
   private static NetManager instance = null;
   NetworkType netType;
   private Availability availability;
   String tag = "NetFactory";

   private NetManager() {

   }

   public static NetManager getInstance() {
      if (instance == null) {
         synchronized (NetManager.class) {
            if (instance == null) {
               instance = new NetManager();
            }
            listeners = new ArrayList();
         }

      }
      return instance;
   }

   public void onAvailabilityChanged(Context context, final Availability availability) {
      Logger.debug(tag + "\u7481\u5267\u7586\u7f03\u6220\u7cb6\u9418\u8235\ufffd\u4f77\u8d1f\u951b\ufffd" + availability);
      this.availability = availability;
      // The thread is started without waiting, so listeners are notified before server selection
      // finishes.
      if (this.availability == Availability.avaliable) {
         new NetCheckThread(this, context).start();
      }
      notifyListenersString("");
   }

   public void setNetType(NetworkType type) {
      Logger.debug(tag + "Current net type is : " + type.toString());
      netType = type;
   }

   public void notifyListeners(Object object) {
      if (listeners != null) {
         // The size is read once, so a listener added during the loop is not called this round.
         int count = listeners.size();
         for (int i = 0; i < count; ++i) {
            NetListener listener = (NetListener) listeners.get(i);
            if (netType.equals(NetworkType.mobile)) {
               listener.onMobile(object);
            } else if (netType.equals(NetworkType.wifi)) {
               listener.onWifi(object);
            } else {
               listener.onOther(object);
            }
         }
      }

   }

   public void notifyListenersString(String string) {
      notifyListeners(string);
   }

}
