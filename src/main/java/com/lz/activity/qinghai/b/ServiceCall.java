package com.lz.activity.qinghai.b;

import android.os.RemoteException;

import com.renbevel.library.service.ApplicationService;

/**
 * A call run against a bound ServiceInterface.
 */
public interface ServiceCall {
public abstract Object invoke(ApplicationService service) throws RemoteException;
}
