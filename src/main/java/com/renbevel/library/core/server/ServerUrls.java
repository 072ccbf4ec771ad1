/*
 * Server addresses for one network route; CdmaServer and EvdoServer answer each getter from the
 * net config using their own key prefixes.
 */
package com.renbevel.library.core.server;

public interface ServerUrls {

	String getBaseUrl();
	
	String getPaperServer();
	
	String getAddress(String address, boolean isAllDefined);
	
	String getBianMinServer();
	
	String getScienceAddress();
	
	String getScienceAnswerAddress();
	
	String getCmsServer();

	String getRouterUrl();

	String getContentUrl();
}
