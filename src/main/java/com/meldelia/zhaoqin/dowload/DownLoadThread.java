/*
 * Streams a URL to MyHandler.ApkPosition under external storage on its own thread. Progress goes
 * out as UPDATE_PROGRESS_BAR messages with the percent in arg1, and each percent is sent only
 * once.
 */
package com.meldelia.zhaoqin.dowload;

import android.os.Environment;

import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.message.MyHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the new apk to external storage and reports the percent to the game's MyHandler,
 * -1 when the download fails.
 */
public class DownLoadThread extends Thread {

	private String url;

	public DownLoadThread(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			URLConnection conn = new URL(url).openConnection();
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), MyHandler.ApkPosition));
			try {
				byte[] buffer = new byte[4096];
				long count = 0;
				// Starts at -1, the value that unknown-length downloads compute, so those send
				// nothing inside the loop.
				int percent = -1;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					count += read;
					// For 20000 bytes read in full 4096-byte chunks: 4096*100/20000 = 20, then 40,
					// 61, 81 and 100.
					int done = length > 0 ? (int) (count * 100 / length) : -1;
					if (done != percent) {
						percent = done;
						sendProgress(percent);
					}
				}
				//a download of unknown length reports its end alone
				if (length <= 0) {
					sendProgress(100);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure lands here, a missing file included, and it is reported as -1.
			sendProgress(-1);
		}
	}

	private void sendProgress(int percent) {
		MyHandler handler = GameActivity.myHandler;
		handler.sendMessage(handler.obtainMessage(MyHandler.UPDATE_PROGRESS_BAR, percent, 0));
	}
}
