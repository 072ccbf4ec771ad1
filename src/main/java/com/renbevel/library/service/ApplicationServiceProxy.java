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

	@Override
	public IBinder asBinder() {
		return remote;
	}

	// 构造方法
	ApplicationServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	// 远端进行查询服务
	@Override
	public Map getPaperByCode(String key) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(key);
			remote.transact(1, $_data, $_reply, 0);
			$_reply.readException();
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
			remote.transact(8, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readArrayList(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	// 远端进行查询服务
	@Override
	public Map requestPaperDatas(String name) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(name);
			remote.transact(2, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public Map getDefaultPaperDetail(String key, String value) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(key);
			$_data.writeString(value);
			remote.transact(3, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}

	}

	// 远端进行查询服务
	@Override
	public Map getPaperDetail(String name, String value) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(name);
			$_data.writeString(value);
			remote.transact(4, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	// 远端进行查询服务
	@Override
	public int getPaperCount(String key) throws RemoteException {

		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(key);
			remote.transact(5, $_data, $_reply, 0);
			$_reply.readException();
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
			$_data.writeStringList(args);
			remote.transact(14, $_data, $_reply, 0);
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
			$_data.writeInt(flag ? 1 : 0);
			remote.transact(15, $_data, $_reply, 0);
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
			remote.transact(9, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readArrayList(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}

	@Override
	public Map queryPaperByType(List names) throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeStringList(names);
			remote.transact(17, $_data, $_reply, 0);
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
			remote.transact(18, $_data, $_reply, 0);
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
			remote.transact(19, $_data, $_reply, 0);
			$_reply.readException();
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}
	
	@Override
	public Map previewPaper(String name, String value) throws RemoteException {
		Parcel $_data = Parcel.obtain();
		Parcel $_reply = Parcel.obtain();

		try {
			$_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			$_data.writeString(name);
			$_data.writeString(value);
			remote.transact(12, $_data, $_reply, 0);
			$_reply.readException();
			return $_reply.readHashMap(getClass().getClassLoader());
		} finally {
			$_reply.recycle();
			$_data.recycle();
		}
	}
	
	 @Override
	 public Map getRegion(String key) throws RemoteException {
		    Parcel $_data = Parcel.obtain();
		    Parcel $_reply = Parcel.obtain();

		    try
		    {
		      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
		      $_data.writeString(key);
		      this.remote.transact(6, $_data, $_reply, 0);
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
	  public Map getPreviewRegion(String name)
			  throws RemoteException
			  {
			    Parcel $_data = Parcel.obtain();
			    Parcel $_reply = Parcel.obtain();

			    try
			    {
			      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
			      $_data.writeString(name);
			      this.remote.transact(7, $_data, $_reply, 0);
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
			  public Map getPaperByUrl(String id)
					  throws RemoteException
					  {
					    Parcel $_data = Parcel.obtain();
					    Parcel $_reply = Parcel.obtain();

					    try
					    {
					      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
					      $_data.writeString(id);
					      this.remote.transact(10, $_data, $_reply, 0);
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
					  public Map getPaperByKey(String code)
							  throws RemoteException
							  {
							    Parcel $_data = Parcel.obtain();
							    Parcel $_reply = Parcel.obtain();

							    try
							    {
							      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
							      $_data.writeString(code);
							      this.remote.transact(11, $_data, $_reply, 0);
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
							  public Map getHomeData(String alias)
									  throws RemoteException
									  {
									    Parcel $_data = Parcel.obtain();
									    Parcel $_reply = Parcel.obtain();

									    try
									    {
									      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
									      $_data.writeString(alias);
									      this.remote.transact(13, $_data, $_reply, 0);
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
									  public Map getPaperByPath(String tag)
											  throws RemoteException
											  {
											    Parcel $_data = Parcel.obtain();
											    Parcel $_reply = Parcel.obtain();

											    try
											    {
											      $_data.writeInterfaceToken("com.renbevel.library.service.ApplicationService");
											      $_data.writeString(tag);
											      this.remote.transact(16, $_data, $_reply, 0);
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
