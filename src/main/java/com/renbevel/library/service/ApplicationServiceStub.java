/*
 * Server side of ApplicationService over Binder: onTransact checks the interface token, reads each
 * call's arguments from the Parcel, calls the subclass's method and writes a no-exception header
 * followed by the result. Subclasses supply only the interface methods. Transaction codes run
 * consecutively from FIRST_CALL_TRANSACTION, so client and server must agree on their order.
 */
package com.renbevel.library.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * ApplicationService的服务端：onTransact按ApplicationServiceProxy写入的顺序读参数，调用实现并写回结果
 */
@SuppressWarnings("rawtypes")
public abstract class ApplicationServiceStub extends Binder implements ApplicationService {

	/**
	 * Interface token checked by enforceInterface; callers must write the same string first.
	 */
	static final String DESCRIPTOR = "com.renbevel.library.service.ApplicationService";

	/**
	 * Numbering follows the interface's declaration order; inserting a method shifts every later
	 * code.
	 */
	static final int TRANSACTION_getPaperByCode = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_requestPaperDatas = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_getDefaultPaperDetail = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_getPaperDetail = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_getPaperCount = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_getRegion = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_getPreviewRegion = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_getAllPapers = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_getCategories = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_getPaperByUrl = IBinder.FIRST_CALL_TRANSACTION + 9;
	static final int TRANSACTION_getPaperByKey = IBinder.FIRST_CALL_TRANSACTION + 10;
	static final int TRANSACTION_previewPaper = IBinder.FIRST_CALL_TRANSACTION + 11;
	static final int TRANSACTION_getHomeData = IBinder.FIRST_CALL_TRANSACTION + 12;
	static final int TRANSACTION_getPaperByList = IBinder.FIRST_CALL_TRANSACTION + 13;
	static final int TRANSACTION_getPaperByFlag = IBinder.FIRST_CALL_TRANSACTION + 14;
	static final int TRANSACTION_getPaperByPath = IBinder.FIRST_CALL_TRANSACTION + 15;
	static final int TRANSACTION_queryPaperByType = IBinder.FIRST_CALL_TRANSACTION + 16;
	static final int TRANSACTION_getPaperSummary = IBinder.FIRST_CALL_TRANSACTION + 17;
	static final int TRANSACTION_clearCache = IBinder.FIRST_CALL_TRANSACTION + 18;

	/** 客户端取得服务句柄的代理 */
	public static ApplicationService asInterface(IBinder binder) {
		if (binder == null)
			return null;
		// The result is always a proxy, even inside the service's own process, so every call goes
		// through a Parcel.
		return new ApplicationServiceProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// INTERFACE_TRANSACTION is the framework's descriptor query and is answered before the
		// range check.
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		// Codes outside the nineteen defined here go to Binder's default handling.
		if (code < TRANSACTION_getPaperByCode || code > TRANSACTION_clearCache)
			return super.onTransact(code, data, reply, flags);
		// Throws SecurityException when the caller's token differs from DESCRIPTOR.
		data.enforceInterface(DESCRIPTOR);
		switch (code) {
		case TRANSACTION_getPaperByCode:
			return reply(reply, getPaperByCode(data.readString()));
		case TRANSACTION_requestPaperDatas:
			return reply(reply, requestPaperDatas(data.readString()));
		case TRANSACTION_getDefaultPaperDetail:
			// Two strings are read in the order the caller wrote them: paperId, then userId.
			return reply(reply, getDefaultPaperDetail(data.readString(), data.readString()));
		case TRANSACTION_getPaperDetail:
			return reply(reply, getPaperDetail(data.readString(), data.readString()));
		case TRANSACTION_getPaperCount:
			int count = getPaperCount(data.readString());
			// The header comes before the value so the caller's exception check reads success
			// first.
			reply.writeNoException();
			reply.writeInt(count);
			return true;
		case TRANSACTION_getRegion:
			return reply(reply, getRegion(data.readString()));
		case TRANSACTION_getPreviewRegion:
			return reply(reply, getPreviewRegion(data.readString()));
		case TRANSACTION_getAllPapers:
			return reply(reply, getAllPapers());
		case TRANSACTION_getCategories:
			return reply(reply, getCategories());
		case TRANSACTION_getPaperByUrl:
			return reply(reply, getPaperByUrl(data.readString()));
		case TRANSACTION_getPaperByKey:
			return reply(reply, getPaperByKey(data.readString()));
		case TRANSACTION_previewPaper:
			return reply(reply, previewPaper(data.readString(), data.readString()));
		case TRANSACTION_getHomeData:
			return reply(reply, getHomeData(data.readString()));
		case TRANSACTION_getPaperByList:
			return reply(reply, getPaperByList(data.createStringArrayList()));
		case TRANSACTION_getPaperByFlag:
			// The boolean is read as an int; any nonzero value means true.
			return reply(reply, getPaperByFlag(data.readInt() != 0));
		case TRANSACTION_getPaperByPath:
			return reply(reply, getPaperByPath(data.readString()));
		case TRANSACTION_queryPaperByType:
			return reply(reply, queryPaperByType(data.createStringArrayList()));
		case TRANSACTION_getPaperSummary:
			return reply(reply, getPaperSummary());
		// Only clearCache reaches here, because the range check above admits no other code.
		default:
			clearCache();
			reply.writeNoException();
			return true;
		}
	}

	private static boolean reply(Parcel reply, Map result) {
		// Shared by every map result; a null map is still written after the header.
		reply.writeNoException();
		reply.writeMap(result);
		return true;
	}

	private static boolean reply(Parcel reply, List result) {
		reply.writeNoException();
		reply.writeList(result);
		return true;
	}
}
