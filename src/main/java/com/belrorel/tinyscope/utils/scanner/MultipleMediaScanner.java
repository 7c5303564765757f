/*
 * Scans a fixed list of paths with the Android media scanner and notifies the listener once, after
 * the whole batch finishes. The constructor builds the file list and connects at once. The
 * connected callback sends one scan request per file, and completions are counted until they match
 * the list size.
 */
package com.belrorel.tinyscope.utils.scanner;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	
	private MediaScannerConnection connection;
	
	private List<File> fileList;
	
	private OnMediaScannerListener listener;
	
	private int scanTimes;
	
	/**
	 * 构造MediaScanner
	 * 
	 * @param context
	 * @param listener
	 */
	public MultipleMediaScanner(Context context, List<String> pathList, OnMediaScannerListener listener) {
		this.listener = listener;
		this.scanTimes = 0;
		this.fileList = new ArrayList<>();
		for(int i = 0; i < pathList.size(); i++) {
			fileList.add(new File(pathList.get(i)));
		}
		connection = new MediaScannerConnection(context, this);
		connection.connect();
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
		void onScanCompleted();
	}
	
	@Override
	public void onMediaScannerConnected() {
		// An empty list finishes at once, because no completion callback would arrive to reach the
		// count.
		if(fileList.isEmpty()) {
			connection.disconnect();
			listener.onScanCompleted();
			return;
		}
		for(int i = 0; i < fileList.size(); i++) {
			connection.scanFile(fileList.get(i).getAbsolutePath(), null);
		}
	}
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		scanTimes++;
		// With two paths, the first completion makes the count 1 and the second makes it 2, which
		// disconnects and notifies.
		if(fileList.size() == scanTimes) {
			connection.disconnect();
			scanTimes = 0;
			listener.onScanCompleted();
		}
	}
}
