/*
 * Cancel button of the download progress dialog: clears the owner's downloading flag, which stops
 * the copy loop in DownloadHelper.download, and deletes the partial file.
 */
package cn.sylatec.common.component;

import android.content.DialogInterface;

/**
 * 文件下载取消监听
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {
	final DownloadHelper owner;

	DownloadCancelListener(DownloadHelper download) {
		this.owner = download;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.downloading = false;
		this.owner.deleteFile(this.owner.downloadFile);
	}
}
