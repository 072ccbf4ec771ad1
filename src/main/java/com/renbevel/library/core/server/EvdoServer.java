/*
 * Singleton ServerUrls for the EVDO route. Each address comes from the net config properties
 * loaded through FileUtils, under keys starting with EVDO_. The base URL is read once in the
 * constructor. The other getters call loadNetConfig again on each call, so they return whatever
 * the config holds at that moment, and a missing key yields null.
 */
package com.renbevel.library.core.server;

import com.renbevel.library.core.util.FileUtils;

/**
 * EVDO服务器集合
 */
public class EvdoServer implements ServerUrls {
   private final String baseUrl;

   // /////////////////////////////////////////////////////////////////////////////
   // 单态实例
   private static EvdoServer instance = null;

   /**
    * The instance is created once, checked again under the class lock, so two threads racing here
    * do not both construct it.
    */
   public static ServerUrls getInstance() {
      if (instance == null) {
         synchronized (EvdoServer.class) {
            if (instance == null) {
               instance = new EvdoServer();
            }
         }
      }
      return instance;
   }

   public EvdoServer() {
      // Read once from the net config; every other address is looked up there on each call.
      baseUrl = FileUtils.loadNetConfig().getProperty("EVDO_BASE_URL");
   }

   @Override
   public String getPaperServer() {
      return FileUtils.loadNetConfig().getProperty("EVDO_PAPER_SERVER");
   }

   @Override
   public String getAddress(String address, boolean isAllDefined) {
      return isAllDefined ? FileUtils.loadNetConfig().getProperty(address) :
         FileUtils.loadNetConfig().getProperty("Evdo_" + address);
   }

   @Override
   public String getBianMinServer() {
      return FileUtils.loadNetConfig().getProperty("EVDO_BianMin_SERVER");
   }

   @Override
   public String getBaseUrl() {
      return baseUrl;
   }

   @Override
   public String getScienceAddress() {
      return FileUtils.loadNetConfig().getProperty("EVDO_SCIENTICE_ADDRESS");
   }

   @Override
   public String getScienceAnswerAddress() {
      return FileUtils.loadNetConfig().getProperty("EVDO_SCIENTICE_Answer_ADDRESS");
   }

   @Override
   public String getCmsServer() {
      return FileUtils.loadNetConfig().getProperty("EVDO_CMS_SERVER");
   }

   @Override
   public String getRouterUrl() {
      return FileUtils.loadNetConfig().getProperty("EVDO_ROUTER_SERVER");
   }

   @Override
   public String getContentUrl() {
      return FileUtils.loadNetConfig().getProperty("EVDO_CONTENT_SERVER");
   }
}
