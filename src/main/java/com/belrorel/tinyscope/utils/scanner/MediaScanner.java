/*
 * Asks the Android media scanner to index one file or a list of files through one reusable
 * MediaScannerConnection, and reports the outcome to a ScannerCallback. A scanFile or scanFiles
 * call stores the target and the mode, then connects. onMediaScannerConnected sends the scan
 * requests for that mode. onScanCompleted disconnects once every requested file has reported back.
 * ScannerCallback moves results onto the activity's UI thread and can turn errors into success.
 */
package com.belrorel.tinyscope.utils.scanner;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.belrorel.tinyscope.manager.BuglyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件扫描服务
 *
 */

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient{

	private static final String TAG = "MediaScanner";
	/**
	 * 扫描类型
	 *
	 */
	private enum Type {
		Single,
		Multiple
	}
	
	private MediaScannerConnection connection;
	
	private File singleFile;
	
	private List<File> fileList;

	private ScannerCallback callback;
	
	/**
	 * Set by the latest scanFile or scanFiles call, and read by both connection callbacks, so a
	 * new request replaces the mode of one still in progress.
	 */
	private Type scanType;
	
	/**
	 * Counts completions in a batch; when it equals the size of fileList, the last file has
	 * reported.
	 */
	private int scanTimes;
	
	/**
	 * 构造MediaScanner
	 * 
	 * @param context
	 */
	public MediaScanner(Context context) {
		// Created once and reused: each scan call connects it, and the completion and error paths
		// disconnect it.
		connection = new MediaScannerConnection(context, this);
	}

	/**
	 * 扫描文件
	 * 
	 * @param path   文件路径
	 * @param callback  回调
	 */
	public void scanFile(String path, ScannerCallback callback) {
		scanFile(new File(path), callback);
	}
	
	/**
	 * 扫描文件
	 * 
	 * @param file   文件
	 * @param callback  回调
	 */
	public void scanFile(File file, ScannerCallback callback) {
		this.singleFile = file;
		this.callback = callback;
		this.scanType = Type.Single;
		connection.connect();
	}

	/**
	 * 批量扫描文件
	 * 
	 * @param paths   文件路径列表
	 * @param callback  回调
	 */
	public void scanFiles(List<String> paths, ScannerCallback callback) {

		// The list from an earlier batch is cleared, so its files are not scanned again.
		if (fileList != null) {
			fileList.clear();
		} else {
			fileList = new ArrayList<>();
		}

		if (paths != null && paths.size() > 0) {
			for (int i = 0; i < paths.size(); i++) {
				Log.e(TAG, "scanFiles: " + paths.get(i) );
				// Null paths are skipped, so the count of completions to wait for is the number of
				// non-null paths; for example, ["a", null, "b"] waits for 2.
				if (paths.get(i) != null) fileList.add(new File(paths.get(i)));
			}
		}

		// Reset before connecting, because completions are counted from zero in each batch.
		scanTimes = 0;
		this.callback = callback;
		this.scanType = Type.Multiple;
		connection.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		if (scanType != null) {
			switch (scanType) {
				case Single:
					// A missing file is never sent to the scanner; the connection closes and the
					// callback gets an error instead.
					if (singleFile != null && singleFile.exists()) {
						Log.e(TAG, "onMediaScannerConnected: file exists");
						// A null MIME type lets the scanner infer the type from the file
						// extension.
						connection.scanFile(singleFile.getAbsolutePath(), null);
					} else {
						Log.e(TAG, "onMediaScannerConnected: file not exists");
						connection.disconnect();
						if (callback != null) {
							BuglyManager.LogD(TAG, "Scanning Error");
							callback.onScanError();
						}
					}

					break;
				case Multiple:
					// An empty batch is reported as an error, not as success.
					if (fileList != null && fileList.size() > 0) {
						for (int i = 0; i < fileList.size(); i++) {
							// All requests are sent at once, and each path later produces its own
							// onScanCompleted call.
							connection.scanFile(fileList.get(i).getAbsolutePath(), null);
						}
					} else {
						connection.disconnect();
						if (callback != null) {
							BuglyManager.LogD(TAG, "Scanning Error");
							callback.onScanError();
						}
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		switch(scanType) {
			case Single:
				connection.disconnect();
				if (callback != null) callback.onScanSuccess();
				BuglyManager.LogD(TAG, "Finished scanning " + path);
				break;
			case Multiple:
				scanTimes++;
				// Disconnects only on the last completion; with three files, the third call makes
				// scanTimes 3 and finishes the batch.
				if(fileList.size() == scanTimes) {
					connection.disconnect();
					scanTimes = 0;
					if (callback != null) callback.onScanSuccess();
				}
				break;
		}
	}

	/**
	 * Wraps an OnScannerListener so that both outcomes run on the given activity's UI thread.
	 */
	public static class ScannerCallback{

		private Activity activity;
		private boolean isIgnoreError;
		private OnScannerListener listener;

		public ScannerCallback(Activity activity, boolean isIgnoreError, OnScannerListener listener) {
			this.activity = activity;
			this.isIgnoreError = isIgnoreError;
			this.listener = listener;
		}

		public void onScanSuccess() {
			activity.runOnUiThread(() -> listener.onScanSuccess());
		}

		public void onScanError() {
			// When isIgnoreError is set, an error reaches the listener as onScanSuccess.
			if (isIgnoreError) {
				activity.runOnUiThread(() -> listener.onScanSuccess());
			} else {
				activity.runOnUiThread(() -> listener.onScanError());
			}
		}
	}

	public interface OnScannerListener{
		void onScanSuccess();
		void onScanError();
	}
}
