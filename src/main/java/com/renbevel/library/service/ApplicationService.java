/*
 * Remote interface of the common service; each method maps to a transaction code in
 * ApplicationServiceStub in declaration order, and results cross processes as Parcel maps and
 * lists.
 */
package com.renbevel.library.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * 公共服务的远程接口（AIDL形式）：由PaperDataSource实现，客户端经ApplicationServiceProxy调用
 */
@SuppressWarnings("rawtypes")
public interface ApplicationService extends IInterface {

	Map getPaperByCode(String code) throws RemoteException;

	Map requestPaperDatas(String customerCode) throws RemoteException;

	Map getDefaultPaperDetail(String paperId, String userId) throws RemoteException;

	Map getPaperDetail(String paperId, String userId) throws RemoteException;

	/**
	 * The only primitive result, carried back as an int.
	 */
	int getPaperCount(String customerCode) throws RemoteException;

	Map getRegion(String userId) throws RemoteException;

	Map getPreviewRegion(String cityId) throws RemoteException;

	List getAllPapers() throws RemoteException;

	List getCategories() throws RemoteException;

	Map getPaperByUrl(String url) throws RemoteException;

	Map getPaperByKey(String key) throws RemoteException;

	Map previewPaper(String userName, String password) throws RemoteException;

	Map getHomeData(String beginDate) throws RemoteException;

	/**
	 * The stub reads this argument with createStringArrayList, so the list travels as strings.
	 */
	Map getPaperByList(List args) throws RemoteException;

	/**
	 * The flag travels as an int, nonzero meaning true.
	 */
	Map getPaperByFlag(boolean flag) throws RemoteException;

	Map getPaperByPath(String routerUrl) throws RemoteException;

	Map queryPaperByType(List keyValue) throws RemoteException;

	Map getPaperSummary() throws RemoteException;

	void clearCache() throws RemoteException;
}
