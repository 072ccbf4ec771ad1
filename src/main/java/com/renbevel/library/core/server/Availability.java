/*
 * NetManager starts server selection only on avaliable.
 */
package com.renbevel.library.core.server;

/**
 * 服务器是否可用的状态
 */
public enum Availability {
    avaliable, unavaliable;
}
