package com.lz.activity.qinghai.b;

import android.os.RemoteException;

import com.renbevel.library.service.ApplicationService;

/**
 * A call run against a bound ApplicationService.
 */
public interface ServiceCall {
	Object invoke(ApplicationService service) throws RemoteException;
}
