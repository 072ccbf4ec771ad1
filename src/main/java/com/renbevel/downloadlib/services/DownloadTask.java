/*
 * Downloads one URL or a list of URLs on an AsyncTask background thread into a ".download" temp
 * file in the bean's save directory, resuming from the temp file's length with an HTTP Range
 * header and renaming it to the target name once complete. ProgressRandomAccessFile calls
 * reportProgress after each write; the values reach onProgressUpdate on the UI thread, where
 * handleProgress turns them into percent and speed for the DownloadListener. Fields such as
 * totalLength, resumeOffset, tempFile and httpClient are shared by these steps and overwritten for
 * each file in list mode.
 */
package com.renbevel.downloadlib.services;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import com.renbevel.downloadlib.exception.NoMemoryException;
import com.renbevel.downloadlib.exception.OutputExistsException;
import com.renbevel.downloadlib.data.NetworkUtils;
import com.renbevel.downloadlib.data.StorageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;

public class DownloadTask extends AsyncTask<Void, Integer, Long>{
	
	private URL fileUrl;                            
	
	private File targetFile;
	
	private File tempFile;
	
	private Throwable error = null;//存放异常信息
	
	private AndroidHttpClient httpClient;
	
	private HttpGet httpGet;
	
	private HttpResponse httpResponse;
	
	private RandomAccessFile outputFile;
	
	private long totalLength;
	
	private long downloadedBytes;
	
	/**
	 * Set by onCancelled on the UI thread and polled by writeStream on the background thread,
	 * hence volatile; reading stops at the next loop test.
	 */
	private volatile boolean cancelRequested = false;
	
	/**
	 * Bytes already in the temp file before the current request; progress adds it to the bytes
	 * written in this session.
	 */
	private long resumeOffset;
	
	private long percent;
	
	/**
	 * Bytes per millisecond since onPreExecute; writeStream starts its 30-second stall timer while
	 * this is 0.
	 */
	private long speed;
	
	private long startTime;
	
	private long elapsedTime;
	
	private Context context;
	
	private DownloadListener listener;
	
	private DownloadBean downloadBean;
	
	public DownloadTask(Context ctx,DownloadBean bean,DownloadListener listener){
		this.downloadBean = bean;
		this.context = ctx;
		this.listener = listener;
		Log.e("download:","download contror");
	}
	
	 /**
	  * Names both files after the last segment of the URL path, then fails fast on no network, a
	  * target already as long as the remote Content-Length, or too little storage for the
	  * remaining bytes. Returns the bytes written by this request only, excluding any resumed
	  * prefix.
	  */
	 private long downloadFile(String fileUrl,String saveDir) throws NetworkErrorException, IOException, OutputExistsException, NoMemoryException{
		 Log.e("download:","download method");
		 this.fileUrl = new URL(fileUrl);
		 String filename = new File(this.fileUrl.getPath()).getName();
		 this.targetFile = new File(saveDir,filename);//目标文件
		 this.tempFile = new File(saveDir,filename + ".download");//临时文件
		 //网络是否可访问
		 if (!NetworkUtils.isNetworkConnected(context)) {
			throw new NetworkErrorException("Network blocked.");
		 }
		 
		 this.httpClient = AndroidHttpClient.newInstance("DownloadTask");
		 this.httpGet = new HttpGet(fileUrl);
		 this.httpResponse = this.httpClient.execute(httpGet);
		 // A missing Content-Length gives -1, which later turns off the completeness check and
		 // makes handleProgress report an error.
		 this.totalLength = this.httpResponse.getEntity().getContentLength();//远端文件大小
		 //文件存在并且长度相等
		 if(this.targetFile.exists() && this.totalLength == this.targetFile.length()){
			 throw new OutputExistsException("Output file already exists. Skipping download.");
		 }
		 this.resumeOffset = 0;//多文件下载时，上一个文件的断点不算在本文件内
		 //如果临时文件已经存在，则为续传。
		 if(this.tempFile.exists()){
			 // Example: a 4096-byte temp file sends "Range: bytes=4096-" on a new client;
			 // totalLength keeps the full size from the first request.
			 this.httpGet.addHeader("Range", "bytes=" + this.tempFile.length() + "-");//断点处从临时文件大小开始
			 this.resumeOffset = this.tempFile.length();
			 this.httpClient.close();
			 this.httpClient = AndroidHttpClient.newInstance("DownloadTask");
			 this.httpResponse = this.httpClient.execute(this.httpGet);//重新连接服务器
		 }
		 
		 long available = StorageUtils.getAvailableStorage();//检查SD卡空间
		 // Example: a 10 MB file with 4 MB already in the temp file needs at least 6 MB free,
		 // otherwise NoMemoryException.
		 if((this.totalLength - this.tempFile.length()) > available){
			 throw new NoMemoryException("SD card no memory.");
		 }
		 //写入临时文件
		 this.outputFile = new ProgressRandomAccessFile(this,this.tempFile, "rw");
		 // This two-value update carries the total length; handleProgress tells it from per-write
		 // updates by array length.
		 publishProgress(0,(int)this.totalLength);
		 int bytes = writeStream(this.httpResponse.getEntity().getContent(), this.outputFile);
		 //下载不完整则抛出异常
		 if((this.resumeOffset + bytes) != this.totalLength && this.totalLength != -1 && !this.cancelRequested){
			 throw new IOException("Download incomplete: " + bytes + " != " + this.totalLength);
		 }
		 return bytes;
	}
	 
	  /**
	   * Appends the stream to output until end of stream or cancellation and returns the bytes
	   * copied, or -1 when either argument is null. Throws when the network drops or when speed
	   * stays 0 for over 30 seconds of reads.
	   */
	  public int writeStream(InputStream stream, RandomAccessFile output) throws IOException, NetworkErrorException{
		long startTime = -1;
		int read = -1;
		int totalRead = 0;
		if (stream == null || output == null) {
			return read;
		}
		byte[] buffer = new byte[8192];
		
		BufferedInputStream input = new BufferedInputStream(stream,buffer.length);
		try{
			// Seeking to the current end appends to a resumed temp file instead of overwriting its
			// start.
			output.seek(output.length());//指向临时文件末尾
			while (!cancelRequested && (read = input.read(buffer, 0, buffer.length)) != -1){
				
				
				output.write(buffer, 0, read);
				
				totalRead += read;
				
				if (!NetworkUtils.isNetworkConnected(context)) {
					throw new NetworkErrorException("Network blocked.");
				}
				//服务器30秒内无反应则抛出异常 
				if (this.speed == 0) {
					if (startTime > 0) {
						if (System.currentTimeMillis() - startTime > 30000) {
							throw new ConnectTimeoutException(
									"connection time out.");
						}
					} else {
						startTime = System.currentTimeMillis();
					}
				} else {
					startTime = -1;
				}
			}
		}finally{
			// Runs on every exit, including exceptions and cancellation; nulling httpClient tells
			// runDownload's finally it is already closed.
			this.httpClient.close();
			this.httpClient = null;
			output.close();
			input.close();
			stream.close();
		}
		return totalRead;
	}

	  public DownloadBean getDownloadBean(){
		  return downloadBean;
	  }
	  
	  //供写入临时文件时通知下载进度
	  void reportProgress(Integer... values) {
		  // publishProgress is protected in AsyncTask, so this package-level wrapper lets
		  // ProgressRandomAccessFile reach it.
		  publishProgress(values);
	  }
	  
	 /**
	  * Single mode downloads the bean's one URL; list mode first requests every URL to add its
	  * Content-Length to the bean's total size, then downloads each in order. Caught exceptions
	  * are stored in error, and totalBytes keeps its last value, -1 if no download returned.
	  */
	 protected Long runDownload(Void... params){
		 long totalBytes = -1;
		 try {
			if (downloadBean == null) {
				throw new IOException("Download downloadBean is null");
			}
			//是否是单文件下载
			if (downloadBean.isSingle() == true) {
				String url = downloadBean.getUrl();
				String filename = NetworkUtils.getFileName(url);
				downloadBean.setFileName(filename);
				totalBytes = downloadFile(url, downloadBean.getSavePath());
			}else{
				//多文件下载
				List<String> urls = downloadBean.getUrls();
				int numFiles = urls.size();
				long[] length = new long[numFiles];
				for (int i = 0; i < numFiles; ++i) { //计算多文件下载的总大小
					String url = urls.get(i);
					this.httpClient = AndroidHttpClient.newInstance("DownloadTask");
					this.httpGet = new HttpGet(url);
					this.httpResponse = this.httpClient.execute(this.httpGet);
					this.totalLength = this.httpResponse.getEntity().getContentLength();//远端文件大小
					this.httpClient.close();
					length[i] = this.totalLength;
					// The bean's total is summed, not set, so it builds on whatever value it held
					// before this loop.
					downloadBean.setTotalSize(downloadBean.getTotalSize() + this.totalLength);
				}
				for (int i = 0; i < numFiles; ++i) {
					String url = urls.get(i);
					String filename = NetworkUtils.getFileName(url);
					downloadBean.setFileName(filename);
					totalBytes = downloadFile(url,downloadBean.getSavePath());
					// A file is renamed here only when its temp length equals the size measured in
					// the first loop.
					if (this.tempFile.length() == length[i]) {
						this.tempFile.renameTo(targetFile);
					}
				}
			}
		} catch (NetworkErrorException e) {
			this.error = e;
		} catch (OutputExistsException e) {
			this.error = e;
		} catch (NoMemoryException e) {
			this.error = e;
		} catch(IOException e){
			this.error = e;
		}
		 finally{
			 if (this.httpClient != null) {
				this.httpClient.close();
			 }
		 }
		 return Long.valueOf(totalBytes);
	}
	/**
	 * Runs on the UI thread: success needs a count other than -1, no cancel flag and no stored
	 * error; otherwise onError receives the stored error.
	 */
	protected void handleResult(Long result) {
		if(result.longValue() != -1 && !cancelRequested && error == null){
			this.tempFile.renameTo(this.targetFile);
			//通知下载完成
			if (listener != null) {
				listener.onComplete(this);
			}
		}else{
			//通知下载异常
			if (listener != null) {
				listener.onError(this, error);
			}
		}
	}
	  
	/**
	 * Two values are the start-of-file report carrying the total, and a -1 total goes to onError;
	 * one value is the running count written this session.
	 */
	protected void handleProgress(Integer... values) {
		if (values.length > 1) {
			this.totalLength = values[1].intValue();
			if (this.totalLength == -1) {
				if (listener != null) {
					listener.onError(this, this.error);
				}
			}
		}else{
			this.elapsedTime = System.currentTimeMillis() - this.startTime;
			this.downloadedBytes = values[0].intValue();
			if(downloadBean.isSingle()){
				// Example: 2000 resumed bytes plus 3000 new of a 10000-byte total gives 100 * 5000
				// / 10000 = 50.
				this.percent = (100 * (this.downloadedBytes + resumeOffset))/this.totalLength;
			}else{
				// List mode measures against the total summed over all URLs, adding the bean's
				// stored downloaded count to this file's position.
				long downloaded = this.downloadedBytes + this.resumeOffset;
				if (downloaded < downloadBean.getDownloadedBytes()) {
					downloadBean.setDownloadedBytes(downloadBean.getDownloadedBytes() + downloaded);
				}
				this.percent = (100*(downloaded+downloadBean.getDownloadedBytes()))/ downloadBean.getTotalSize();
			}
			// Integer division by elapsed milliseconds; Math.max avoids dividing by zero, e.g.
			// 50000 bytes in 25 ms gives 2000.
			this.speed = this.downloadedBytes / Math.max(1, this.elapsedTime);
			//通知当前下载进度
			if (listener != null) {
				listener.onProgress(this);
			}
			
		}
		
	}
	
	public boolean isCancelRequested() {
		return this.cancelRequested;
	}
	
	public long getPercent(){
		return this.percent;
	}
	
	public long getSpeed(){
		return this.speed;
	}
	
	@Override
	protected Long doInBackground(Void... params) {
		return runDownload(params);
	}

	@Override
	public void onCancelled(){
		super.onCancelled();
		// The temp file is left in place, so a later run resumes from its length.
		this.cancelRequested = true;
	}
	@Override
	protected void onPostExecute(Long result) {
		handleResult(result);
	}
	@Override
	protected void onPreExecute() {
		this.startTime = System.currentTimeMillis();
		//通知下载开始
		if (listener != null) {
			listener.onStart(this);
		}
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}
}
