/*
 * AsyncTask that downloads an APK through a DownloadHelper on a background thread and, on success,
 * has the activity install it. doInBackground casts its parameters to String[] and passes the
 * first to download, which saves into the download directory under the given file name;
 * onPostExecute forwards the Boolean to onDownloadFinished.
 */
package cn.sylatec.common.recommend;

import android.os.AsyncTask;

import cn.sylatec.common.component.DownloadHelper;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

/**
 * 安卓下载安装包时使用的异步线程
 */
class ApkDownloadTask extends AsyncTask {

	private String fileName;
	final RecommendListActivity activity;
	private DownloadHelper downloadHelper;

	public ApkDownloadTask(RecommendListActivity recommendListActivity, DownloadHelper downloadHelper, String filename) {
		this.activity = recommendListActivity;
		this.downloadHelper = downloadHelper;
		this.fileName = filename;
	}

	/**
	 * 下载apk文件到下载目录
	 */
	protected Boolean download(String... params) {
		String url = params[0];
		return this.downloadHelper.download(url, AppUtil.getDownloadDir(), this.fileName);
	}
	
	protected void onDownloadFinished(Boolean result) {
		super.onPostExecute(result);
		// A false result needs no action here, since DownloadHandler shows the failure messages; a
		// true result is rechecked by file existence before installing.
		if (result) {
			if (activity.isApkDownloaded(this.fileName)) {
				File file = new File(AppUtil.getDownloadDir() + File.separator + fileName);
				this.activity.installApk(file);
			} else {
				AppUtil.showToast(this.activity, "Download Error");
			}
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return download((String[]) params);
	}
	
	@Override
	protected void onPostExecute(Object o) {
		onDownloadFinished((Boolean) o);
	}
}
