/*
 * Confirm button of the download prompt: derives an APK file name from the item's download URL and
 * starts an ApkDownloadTask with a new dialog-style DownloadHelper.
 */
package cn.sylatec.common.recommend;

import android.content.DialogInterface;

import cn.sylatec.common.component.DownloadHelper;
import cn.sylatec.common.model.RecommendItem;

/**
 * 确认下载监听器
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final RecommendItem item;
	final ItemClickListener listener;

	DownloadConfirmListener(ItemClickListener itemClickListener, RecommendItem recommendItem) {
		this.item = recommendItem;
		this.listener = itemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int start = this.item.downloadUrl.indexOf("cn/") + 3;
		int end = this.item.downloadUrl.lastIndexOf("/");
		String filename = this.item.downloadUrl.substring(start, end) + ".apk";

		// The helper is built here on the UI thread because its constructor shows the progress
		// dialog and creates its handler.
		new ApkDownloadTask(this.listener.owner, new DownloadHelper(this.listener.owner, "dialog"), filename).execute(new String[] { item.downloadUrl });
	}
}
