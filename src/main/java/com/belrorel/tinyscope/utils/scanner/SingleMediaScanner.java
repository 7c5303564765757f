/*
 * Scans one file with the Android media scanner as soon as it is constructed, and passes the
 * resulting path and content URI to the listener. The constructor opens the connection, the scan
 * is sent once connected, and the completion callback disconnects before notifying.
 */
package com.belrorel.tinyscope.utils.scanner;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * 文件扫描服务
 *
 */

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private File file;
	
	private MediaScannerConnection connection;
	
	private OnMediaScannerListener listener;
	
	/**
	 * 构造MediaScanner
	 * 
	 * @param context
	 * @param listener
	 */
	public SingleMediaScanner(Context context, File f, OnMediaScannerListener listener) {
		this.file = f;
		this.listener = listener;
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	/**
	 * Wraps the path string in a File and delegates, so scanning starts here too.
	 */
	public SingleMediaScanner(Context context, String f, OnMediaScannerListener listener) {
		this(context, new File(f), listener);
	}
	/**
	 * 监听器
	 * 
	 *
	 */
	public interface OnMediaScannerListener {
	
		/**
		 * 扫描完成
		 */
		void onScanCompleted(String path, Uri uri);
	}
	
	@Override
	public void onMediaScannerConnected() {
		connection.scanFile(file.getAbsolutePath(), null);
	}
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		// Disconnecting before the listener runs releases the connection even if the listener
		// throws.
		connection.disconnect();
		listener.onScanCompleted(path, uri);
		Log.d("SingleMediaScanner", "Finished scanning " + path);
	}
}
