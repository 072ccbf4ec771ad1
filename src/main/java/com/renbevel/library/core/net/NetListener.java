/*
 * Callbacks for a network event, one per connection kind: wifi, mobile or any other.
 */
package com.renbevel.library.core.net;

public abstract class NetListener {
	public abstract void onWifi(Object obj);

	public abstract void onOther(Object obj);

	public abstract void onMobile(Object obj);
}
