/*
 * RandomAccessFile that, after each buffer write, passes the running total written through it to
 * its DownloadTask for progress.
 */
package com.renbevel.downloadlib.services;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件输出流<br>
 * 目的是当写入文件成功后将进度通知给下载控制类
 */

final class ProgressRandomAccessFile extends RandomAccessFile{
	
	final DownloadTask task;//下载控制类实例
	/**
	 * Starts at zero per instance, so bytes resumed from an earlier session are not counted.
	 */
	private int bytesWritten = 0;

	public ProgressRandomAccessFile(DownloadTask task,File file, String mode) throws FileNotFoundException {
		super(file, mode);
		this.task = task;
	}
	
	 @Override
	 public void write(byte[] buffer,int offset,int bytesToWrite) throws IOException{
		 super.write(buffer, offset, bytesToWrite);
		 bytesWritten += bytesToWrite;
		 //累计写入字节数，并通知下载进度
		task.reportProgress(this.bytesWritten);
	}
}
