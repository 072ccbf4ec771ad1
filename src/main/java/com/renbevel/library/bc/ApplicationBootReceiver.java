package com.renbevel.library.bc;

/**
 * 应用启动广播：读取当前网络，与网络变化时一样选择服务器
 */
public class ApplicationBootReceiver extends DeviceNetStatusReceiver {
}
