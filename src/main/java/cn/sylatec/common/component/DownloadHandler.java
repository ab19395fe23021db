/*
 * Receives status messages from DownloadHelper.download on the thread that created the helper and
 * updates the dialog, notification and toasts. what 2 reports progress, 1 success, -1 an exception
 * and -2 a non-200 response; every one of the last three clears the owner's downloading flag.
 * Progress is read from the size of the file on disk rather than carried in the message.
 */
package cn.sylatec.common.component;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import cn.sylatec.common.R;
import cn.sylatec.sso.util.AppUtil;

/**
 * 异步下载Handler类，每次下载文件都会更新文件下载进度
 */
class DownloadHandler extends Handler {

	final DownloadHelper owner;

	DownloadHandler(DownloadHelper helper) {
		this.owner = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Success swaps the notification to the finished layout titled with the file name and a
		// done icon.
		case 1:
			//下载文件结束
			if (owner.progressDialog != null)
				owner.progressDialog.dismiss();
			owner.downloading = false;
			if (owner.type.equals("notification")) {
				owner.notification.contentView = new RemoteViews(owner.context.getPackageName(), R.layout.download_success_notification);
				owner.notification.contentView.setTextViewText(R.id.download_success_notification_title, owner.downloadFile.getName());
				owner.notification.icon = android.R.drawable.stat_sys_download_done;
				owner.notification.flags = Notification.FLAG_AUTO_CANCEL;
				owner.updateNotification();
			}

			AppUtil.showToast(owner.context, owner.context.getString(R.string.download_success));
			break;
		// The error toast appears only while downloading is still true, so a failure after the
		// user cancelled is silent; the partial file is deleted either way.
		case -1:
			//下载文件出现Exception
			if (owner.progressDialog != null)
				owner.progressDialog.dismiss();
			owner.deleteFile(owner.downloadFile);
			if (owner.downloading)
				AppUtil.showToast(owner.context, owner.context.getString(R.string.download_error));
			owner.downloading = false;
			break;
		case -2:
			//下载文件出现错误 网络错误
			if (owner.progressDialog != null)
				owner.progressDialog.dismiss();
			owner.deleteFile(owner.downloadFile);
			owner.downloading = false;
			AppUtil.showToast(owner.context, owner.context.getString(R.string.network_error_try_again));
			break;
		// For the dialog type the max was set to the content length, so file size maps straight to
		// progress, e.g. 512000 of 1024000 bytes shows half; the "progress" type has no bar and is
		// ignored here.
		case 2:
			//更新文件下载进度
			if (owner.type.equals("dialog")) {
				owner.progressDialog.setProgress((int) owner.downloadFile.length());
			} else if (owner.type.equals("notification")) {
				owner.notification.contentView.setProgressBar(R.id.download_notification_progress_bar, owner.contentLength, (int) owner.downloadFile.length(), false);
				owner.updateNotification();
			}
			break;
		}
	}
}
