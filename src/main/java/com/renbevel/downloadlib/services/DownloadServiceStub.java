/*
 * Server-side Binder that unpacks incoming IDownloadService transactions and hands them to the
 * abstract interface methods a subclass implements. Each command checks the interface token, reads
 * an optional DownloadBean from the parcel, calls the matching method, and writes an empty reply
 * marking no exception.
 */
package com.renbevel.downloadlib.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DownloadServiceStub extends Binder implements IDownloadService {
	  /**
	   * Interface token: the caller must write this exact string first or enforceInterface rejects
	   * the call, and it is also the reply to INTERFACE_TRANSACTION.
	   */
	  private static final java.lang.String DESCRIPTOR = "com.renbevel.downloadlib.services.IDownloadService";

	  /**
	   * Codes are offsets from FIRST_CALL_TRANSACTION; a client proxy has to send these same
	   * numbers, so renumbering breaks remote callers.
	   */
	  static final int TRANSACTION_startAll = (IBinder.FIRST_CALL_TRANSACTION + 0);
	  static final int TRANSACTION_addDownload = (IBinder.FIRST_CALL_TRANSACTION + 1);
	  static final int TRANSACTION_pauseDownload = (IBinder.FIRST_CALL_TRANSACTION + 2);
	  static final int TRANSACTION_resumeDownload = (IBinder.FIRST_CALL_TRANSACTION + 3);
	  static final int TRANSACTION_cancelDownload = (IBinder.FIRST_CALL_TRANSACTION + 4);

	  public DownloadServiceStub() {
	    // Registering the descriptor lets queryLocalInterface hand this object straight to callers
	    // in the same process.
	    attachInterface(this, DESCRIPTOR);
	  }

	  @Override
	  public IBinder asBinder() {
	    return this;
	  }

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_startAll: {
			data.enforceInterface(DESCRIPTOR);
			this.startAll();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_addDownload:{
			data.enforceInterface(DESCRIPTOR);
		    DownloadBean bean;
		    // A leading int says whether a bean follows: 0 means null, any other value means a
		    // DownloadBean parcelled after it and rebuilt through its CREATOR.
		    if (0 != data.readInt()) {
		      bean = DownloadBean.CREATOR.createFromParcel(data);
		    } else {
		      bean = null;
		    }
		    this.addDownload(bean);
		    reply.writeNoException();
		    return true;
		}
		case TRANSACTION_pauseDownload:{
			  data.enforceInterface(DESCRIPTOR);
			  DownloadBean bean;
			  if (0 != data.readInt()) {
			      bean = DownloadBean.CREATOR.createFromParcel(data);
			    } else {
			      bean = null;
			    }
			  this.pauseDownload(bean);
			  reply.writeNoException();
			  return true;
		  }
		case TRANSACTION_resumeDownload:{
			data.enforceInterface(DESCRIPTOR);
			DownloadBean bean;
			if (0 != data.readInt()) {
			      bean = DownloadBean.CREATOR.createFromParcel(data);
			    } else {
			      bean = null;
			    }
			this.resumeDownload(bean);
			reply.writeNoException();
			return true;
		  }
		case TRANSACTION_cancelDownload:{
			data.enforceInterface(DESCRIPTOR);
			DownloadBean bean;
			if (0 != data.readInt()) {
			      bean = DownloadBean.CREATOR.createFromParcel(data);
			    } else {
			      bean = null;
			    }
			this.cancelDownload(bean);
			reply.writeNoException();
			return true;
		  }
		}
		// Codes not listed above go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
	
}
