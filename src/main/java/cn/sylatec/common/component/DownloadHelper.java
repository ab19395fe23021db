/*
 * Downloads a URL into a file while showing progress in one of three UIs chosen at construction: a
 * horizontal ProgressDialog with a cancel button ("dialog"), a notification with a progress bar
 * ("notification"), or a spinner dialog ("progress"). download blocks and is meant for a
 * background thread; it writes chunks to downloadFile and sends what-coded messages to
 * DownloadHandler, which reads this object's fields to update the UI. The downloading flag is
 * shared with DownloadCancelListener and the handler to stop the copy loop and to decide whether
 * errors are reported. The constructor shows UI and creates the handler, so it belongs on the UI
 * thread.
 */
package cn.sylatec.common.component;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import cn.sylatec.common.R;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载Helper类，支持通知栏形式/弹出框形式/进度条形式的下载进度显示
 */
public class DownloadHelper {
	Context context;
	/**
	 * Starts true; cleared by the cancel button or when the handler processes a finished or failed
	 * download, and checked by the copy loop after each chunk.
	 */
	boolean downloading = true;

	/**
	 * Any other string shows no UI; download then only writes the file, while the handler still
	 * shows toasts.
	 */
	String type;  //下载UI类型：dialog/notification/progress
	File downloadFile;
	Notification notification;
	private NotificationManager notificationManager;

	// 弹出框（ProgressDialog类）
	ProgressDialog progressDialog;
	// 通知栏（notification）
	private int notificationId;
	private Handler handler = new DownloadHandler(this);

	/**
	 * Content-Length of the response as returned by getContentLength, used as the progress maximum
	 * and for the displayed size.
	 */
	int contentLength;

	public DownloadHelper(Context context, String type) {
		this.context = context;
		this.type = type;

		if (type.equals("dialog"))
			showDialog();
		else if (type.equals("notification")) {
			// 随机生成通知ID
			this.notificationId = (int) (100 * Math.random());
			showNotification();
		} else if (type.equals("progress"))
			showProgressDialog();
	}

	private void showProgressDialog() {
		this.progressDialog = ProgressDialog.show(this.context, "", "Downloading...");
		// Not cancellable, so only the handler's end cases dismiss it.
		this.progressDialog.setCancelable(false);
	}

	/**
	 * 删除下载未完的文件
	 */
	final void deleteFile(File file) {
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	/**
	 * Canonical paths resolve ".." segments and links before the prefix test; the separator
	 * appended to the base keeps /data/dl from matching /data/dl2/x.
	 */
	private static boolean isInsideDir(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		return file.getCanonicalPath().startsWith(basePath);
	}

	private void showDialog() {
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setTitle(this.context.getString(R.string.downloading));
		this.progressDialog.setIndeterminate(false);
		// The user can stop this dialog only through the negative button below, which runs
		// DownloadCancelListener.
		this.progressDialog.setCancelable(false);

		this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.context.getString(R.string.cancel), new DownloadCancelListener(this));
		this.progressDialog.show();
	}

	private void showNotification() {
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notification = new Notification();
		this.notification.icon = android.R.drawable.stat_sys_download;
		this.notification.flags = Notification.FLAG_AUTO_CANCEL;

		PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, new Intent(), 0);
		this.notification.contentIntent = contentIntent;

		// 设置进度条
		this.notification.contentView = new RemoteViews(this.context.getPackageName(), R.layout.download_notification);
		// The bar starts at 0 of 100; download replaces the max with the content length once the
		// response arrives.
		this.notification.contentView.setProgressBar(R.id.download_notification_progress_bar, 100, 0, false);

		updateNotification();
	}

	/**
	 * Valid only for the notification type, since notificationManager is set only in
	 * showNotification.
	 */
	final void updateNotification() {
		this.notificationManager.notify(this.notificationId, this.notification);
	}

	public boolean download(String url, String downloadDir, String filename) {
		try {
			// filename may contain separators; the check below rejects names such as ../x.apk that
			// resolve outside downloadDir, throwing into the catch so -1 is sent.
			File targetFile = new File(downloadDir + File.separator + filename);
			if (!isInsideDir(new File(downloadDir + File.separator), targetFile))
				throw new IOException("Invalid file name: " + filename);
			this.downloadFile = targetFile;
			// An existing file is kept here; the FileOutputStream opened below truncates it.
			this.downloadFile.createNewFile();
			
			URL apkUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) apkUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(6 * 1000);
			// Any other status sends -2 and returns false; the handler's -2 case deletes the
			// created file.
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				FileOutputStream fileOutputStream = new FileOutputStream(this.downloadFile);
				byte[] buffer = new byte[4096];
				int len;
				this.contentLength = conn.getContentLength();
				if (this.type.equals("dialog"))
					this.progressDialog.setMax(conn.getContentLength());
				else if (this.type.equals("notification")) {
					notification.contentView.setProgressBar(R.id.download_notification_progress_bar, this.contentLength, 0, false);
					this.notification.contentView.setTextViewText(R.id.download_notification_filename, filename);
					this.notification.contentView.setTextViewText(R.id.download_notification_filesize, AppUtil.formatFileSize(this.contentLength));
					updateNotification();
				}
				
				int postCount = 0;
				// The cancel check follows the write, so a cancelled download stops after the
				// chunk in hand and returns false without a message.
				while ((len = is.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, len);
					if (!this.downloading) {
						fileOutputStream.close();
						is.close();
						conn.disconnect();
						return false;
					}

					// Posts progress after the 12th read and then every 11 reads, plus when the
					// file size equals the content length, keeping the handler's queue short:
					// postCount is checked before it is incremented.
					if (postCount > 10 || this.downloadFile.length() == this.contentLength) {
						Message msg = new Message();
						msg.what = 2;
						this.handler.sendMessage(msg);
						postCount = 0;
					}
					
					postCount++;
				}

				// Success is sent only after the stream is closed, so the handler sees the
				// complete file.
				fileOutputStream.flush();
				fileOutputStream.close();
				is.close();
				conn.disconnect();

				Message msg = new Message();
				msg.what = 1;
				this.handler.sendMessage(msg);
				return true;
			} else {
				Message msg = new Message();
				msg.what = -2;
				this.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			System.out.println("exception=" + e.getMessage());
			Message msg = new Message();
			msg.what = -1;
			this.handler.sendMessage(msg);
		}
		return false;
	}
}
