/*
 * Client-side binder proxy that forwards each service call to another process. Every method
 * follows the same sequence. It takes a request parcel and a reply parcel from the pool and writes
 * the interface token and then the arguments in a fixed order. It then makes a synchronous
 * transact with the matching transaction code from ApplicationServiceStub, rethrows any remote
 * exception and reads the result. Both parcels are recycled in a finally block. The only state is
 * the remote handle, which all calls share, so there is no required call order between methods.
 */
package com.renbevel.library.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

// 服务器远程代理
class ApplicationServiceProxy implements ApplicationService {
	// 服务句柄
	private IBinder remote;

	/**
	 * Returns the same handle the proxy was built with, which is the one every transaction below
	 * goes through.
	 */
	@Override
	public IBinder asBinder() {
		return remote;
	}

	// 构造方法
	ApplicationServiceProxy(IBinder remote) {
		// The handle is stored as given and never replaced, so a dead or null binder shows up only
		// when the first transact runs.
		this.remote = remote;
	}

	// 远端进行查询服务
	@Override
	public Map getPaperByCode(String code) throws RemoteException {

		// Both parcels come from a shared pool and have to be handed back with recycle. The
		// finally block does this on every path, including when transact or readException throws.
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			// The token lets the receiving side check which interface the call is for. This string
			// must equal the descriptor that side checks, or the call fails there.
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// The receiving side reads arguments in the exact order they are written. Here there
			// is a single string.
			$_data.writeString(code);
			// Flag 0 makes the call synchronous: this thread blocks until the remote side has
			// filled the reply.
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByCode, $_data, $_reply, 0);
			// Must run before any result is read. If the remote method threw, its exception is
			// rethrown here instead of a half-read map being returned.
			$_reply.readException();
			// This class's loader is used to rebuild any non-platform values stored in the map. A
			// null map written by the remote side comes back as null.
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public List getAllPapers() throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// No arguments follow the token, so the transaction code alone selects the remote
			// method.
			remote.transact(ApplicationServiceStub.TRANSACTION_getAllPapers, $_data, $_reply, 0);
			$_reply.readException();
			// The list result is read the same way as the map results, with the same class loader.
			return $_reply.readArrayList(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	// 远端进行查询服务
	@Override
	public Map requestPaperDatas(String customerCode) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(customerCode);
			// The customer code is the only argument, and it is written before the call as in
			// getPaperByCode.
			remote.transact(ApplicationServiceStub.TRANSACTION_requestPaperDatas, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public Map getDefaultPaperDetail(String paperId, String userId) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(paperId);
			// The order is paperId then userId. Swapping these lines without changing the reading
			// side would swap the two ids.
			$_data.writeString(userId);
			remote.transact(ApplicationServiceStub.TRANSACTION_getDefaultPaperDetail, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public Map getPaperDetail(String paperId, String userId) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(paperId);
			$_data.writeString(userId);
			// This uses the same argument layout as getDefaultPaperDetail. Only the transaction
			// code differs, and that is what picks the remote method.
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperDetail, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	// 远端进行查询服务
	@Override
	public int getPaperCount(String customerCode) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(customerCode);
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperCount, $_data, $_reply, 0);
			$_reply.readException();
			// The count comes back as a plain int, so no class loader is needed and there is no
			// null case.
			return $_reply.readInt();
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public Map getPaperByList(List args) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// A string list is written as a length followed by each element, so every element must
			// be a String. A null list is written as a null marker.
			$_data.writeStringList(args);
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByList, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	@Override
	public Map getPaperByFlag(boolean flag) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// The boolean is sent as an int, 1 for true and 0 for false, and the reading side has
			// to decode it the same way.
			$_data.writeInt(flag ? 1 : 0);
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByFlag, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	// 远端进行查询服务
	@Override
	public List getCategories() throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			remote.transact(ApplicationServiceStub.TRANSACTION_getCategories, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readArrayList(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	@Override
	public Map queryPaperByType(List keyValue) throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// Same encoding as getPaperByList: the caller's string list is sent whole, including
			// any entry the remote side uses as a path.
			$_data.writeStringList(keyValue);
			remote.transact(ApplicationServiceStub.TRANSACTION_queryPaperByType, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	@Override
	public Map getPaperSummary() throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			// No arguments; the result is a map like the other queries.
			remote.transact(ApplicationServiceStub.TRANSACTION_getPaperSummary, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	@Override
	public void clearCache() throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			remote.transact(ApplicationServiceStub.TRANSACTION_clearCache, $_data, $_reply, 0);
			// Nothing is read back, but readException still turns a remote failure into an
			// exception here.
			$_reply.readException();
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}
	
	@Override
	public Map previewPaper(String userName, String password) throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(userName);
			// Credentials are written username first, then password, as given by the caller.
			$_data.writeString(password);
			remote.transact(ApplicationServiceStub.TRANSACTION_previewPaper, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}
	
	 @Override
	 public Map getRegion(String userId) throws RemoteException {
		    Parcel $_data = Parcel.obtain();
		    Parcel $_reply = Parcel.obtain();

		    try
		    {
		      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
		      $_data.writeString(userId);
		      // A single string argument, like most of the remaining calls; each is told apart
		      // only by its transaction code.
		      this.remote.transact(ApplicationServiceStub.TRANSACTION_getRegion, $_data, $_reply, 0);
		      $_reply.readException();
		      return $_reply.readHashMap(getClass().getClassLoader());
		    }
		    finally
		    {
		      $_reply.recycle();
		      $_data.recycle();
		    }
	 }
	 
	  @Override
	  public Map getPreviewRegion(String cityId)
			  throws RemoteException
			  {
			    Parcel $_data = Parcel.obtain();
			    Parcel $_reply = Parcel.obtain();

			    try
			    {
			      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			      $_data.writeString(cityId);
			      // Same layout as getRegion with a city id, under its own transaction code.
			      this.remote.transact(ApplicationServiceStub.TRANSACTION_getPreviewRegion, $_data, $_reply, 0);
			      $_reply.readException();
			      return $_reply.readHashMap(getClass().getClassLoader());
			    }
			    finally
			    {
			      $_reply.recycle();
			      $_data.recycle();
			    }
			  }

			  @Override
			  public Map getPaperByUrl(String url)
					  throws RemoteException
					  {
					    Parcel $_data = Parcel.obtain();
					    Parcel $_reply = Parcel.obtain();

					    try
					    {
					      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
					      $_data.writeString(url);
					      // The caller's url string travels as an ordinary argument.
					      this.remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByUrl, $_data, $_reply, 0);
					      $_reply.readException();
					      return $_reply.readHashMap(getClass().getClassLoader());
					    }
					    finally
					    {
					      $_reply.recycle();
					      $_data.recycle();
					    }
					  }

					  @Override
					  public Map getPaperByKey(String key)
							  throws RemoteException
							  {
							    Parcel $_data = Parcel.obtain();
							    Parcel $_reply = Parcel.obtain();

							    try
							    {
							      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
							      $_data.writeString(key);
							      // The key is written as a single string argument.
							      this.remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByKey, $_data, $_reply, 0);
							      $_reply.readException();
							      return $_reply.readHashMap(getClass().getClassLoader());
							    }
							    finally
							    {
							      $_reply.recycle();
							      $_data.recycle();
							    }
							  }

							  @Override
							  public Map getHomeData(String beginDate)
									  throws RemoteException
									  {
									    Parcel $_data = Parcel.obtain();
									    Parcel $_reply = Parcel.obtain();

									    try
									    {
									      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
									      $_data.writeString(beginDate);
									      // The begin date is sent as text exactly as the caller
									      // formats it.
									      this.remote.transact(ApplicationServiceStub.TRANSACTION_getHomeData, $_data, $_reply, 0);
									      $_reply.readException();
									      return $_reply.readHashMap(getClass().getClassLoader());
									    }
									    finally
									    {
									      $_reply.recycle();
									      $_data.recycle();
									    }
									  }

									  @Override
									  public Map getPaperByPath(String routerUrl)
											  throws RemoteException
											  {
											    Parcel $_data = Parcel.obtain();
											    Parcel $_reply = Parcel.obtain();

											    try
											    {
											      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
											      $_data.writeString(routerUrl);
											      // The router path is sent unchanged; the receiving
											      // side decides how to combine it.
											      this.remote.transact(ApplicationServiceStub.TRANSACTION_getPaperByPath, $_data, $_reply, 0);
											      $_reply.readException();
											      return $_reply.readHashMap(getClass().getClassLoader());
											    }
											    finally
											    {
											      $_reply.recycle();
											      $_data.recycle();
											    }
											  }
}
