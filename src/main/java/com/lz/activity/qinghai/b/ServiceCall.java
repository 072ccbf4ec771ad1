package com.lz.activity.qinghai.b;

import android.os.RemoteException;

import com.renbevel.library.service.ServiceInterface;

/**
 * A call run against a bound ServiceInterface.
 */
public interface ServiceCall {
public abstract Object invoke(ServiceInterface service) throws RemoteException;
}
