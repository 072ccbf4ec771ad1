/*
 * Connection kinds; NetManager sends cmnet, cmwap and none to onOther.
 */
package com.renbevel.library.core.net;

public enum NetworkType {
	wifi, mobile, cmnet, cmwap, none;
}
