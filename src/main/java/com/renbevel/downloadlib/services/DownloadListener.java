/*
 * Callbacks a DownloadTask sends when it starts, progresses, completes or fails.
 */
package com.renbevel.downloadlib.services;

public interface DownloadListener {
	
	public void onStart(DownloadTask task);
	
	public void onProgress(DownloadTask task);
	
	public void onComplete(DownloadTask task);
	
	public void onError(DownloadTask task,Throwable error);
}
