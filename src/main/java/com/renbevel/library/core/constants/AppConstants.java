/*
 * BASE_URL is read from ServerManager's config when this class initializes, not on each access.
 */
package com.renbevel.library.core.constants;

import com.renbevel.library.core.server.ServerManager;

/**
 * 应用常量：BASE_URL为网页内容中相对地址的基准（所选服务器的基础地址）
 */
public class AppConstants {
	public static String BASE_URL = ServerManager.getServerConfig().getBaseUrl();
}
