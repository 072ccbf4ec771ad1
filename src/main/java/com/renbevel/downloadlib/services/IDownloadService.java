/*
 * Operations a download service exposes to clients; DownloadServiceStub maps Binder transaction
 * codes onto them.
 */
package com.renbevel.downloadlib.services;

import android.os.IInterface;

public interface IDownloadService extends IInterface{
	public void addDownload(DownloadBean bean);
	
	public void pauseDownload(DownloadBean bean);
	
	public void startAll();
	
	public void resumeDownload(DownloadBean bean);
	
	public void cancelDownload(DownloadBean bean);

}
