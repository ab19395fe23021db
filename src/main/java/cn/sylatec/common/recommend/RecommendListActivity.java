/*
 * Screen listing recommended products for download. onCreate hides the title bar and calls
 * initViews, which applies optional styling passed as intent extras, wires the back control and
 * list taps, and starts RecommendListTask with RecommendDataCallback to fill the list. The
 * callback, the item listener and the download classes use the package-private fields adapter,
 * progressDialog and listView and call installApk and isApkDownloaded.
 */
package cn.sylatec.common.recommend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylatec.common.R;
import cn.sylatec.common.adapter.RecommendListAdapter;
import cn.sylatec.common.loader.RecommendListLoader;
import cn.sylatec.common.task.RecommendListTask;
import cn.sylatec.sso.task.ApiCallback;
import cn.sylatec.sso.util.AppUtil;

import java.io.File;

public class RecommendListActivity extends Activity {

	RecommendListAdapter adapter;

	ProgressDialog progressDialog;
	ListView listView;
	private ApiCallback callback = new RecommendDataCallback(this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	@Override
	public void finish() {
		super.finish();

		// Applied after super.finish, so every exit through finish, including BackClickListener,
		// slides out to the right.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommend_list);

		initViews();
	}

	/**
	 * 推荐列表界面每个控件的初始化
	 */
	private void initViews() {
		// 获取外部传过来的参数
		int actionBarBg = getIntent().getIntExtra("actionbar_bg", -1);
		// -1 marks a missing extra; productType is passed to the task as text, so "-1" is
		// requested when none is given.
		int productType = getIntent().getIntExtra("productType", -1);
		int backBg = getIntent().getIntExtra("back_bg", -1);
		int backLayoutBg = getIntent().getIntExtra("backlayout_bg", -1);
		int actionBarHeight = getIntent().getIntExtra("actionbar_height", -1);
		int actionBarTextSize = getIntent().getIntExtra("actionbar_textsize", -1);
		
		View actionBar = findViewById(R.id.recommend_list_actionbar);
		ImageView back = (ImageView) findViewById(R.id.recommend_list_actionbar_back);
		RelativeLayout backlayout = (RelativeLayout) findViewById(R.id.recommend_list_actionbar_backlayout);
		
		// backBg is tested with > 0 while the others compare to -1, so 0 also means no back image.
		if (backBg > 0)
			back.setBackgroundResource(backBg);
		
		// 修改ActionBar背景
		if (actionBarBg != -1) {
			actionBar.setBackgroundResource(actionBarBg);
		}
		// 如果backLayoutBg actionBarHeight actionBarTextSize都已传入，代表修改后退图标的View布局。
		if (backLayoutBg != -1 && actionBarHeight != -1 && actionBarTextSize != -1) {
			TextView textView = (TextView) findViewById(R.id.recommend_list_actionbar_titleText);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, actionBarTextSize);

			backlayout.setBackgroundResource(backLayoutBg);
			LayoutParams lp = backlayout.getLayoutParams();
			// The height is used as raw pixels, while the text size above is read as dip.
			lp.height = actionBarHeight;
			backlayout.requestLayout();

			lp = actionBar.getLayoutParams();
			lp.height = actionBarHeight;
			actionBar.requestLayout();
			
			// When the layout is restyled, the whole back area rather than just the icon closes
			// the screen.
			backlayout.setOnClickListener(new BackClickListener(this));
		}
		else
			back.setOnClickListener(new BackClickListener(this));
		
		this.listView = (ListView) findViewById(R.id.recommend_list_listview);
		// The task runs in the background; taps do anything only once onComplete has set the
		// adapter.
		new RecommendListTask(this.callback, new RecommendListLoader(this)).execute(new String[] { String.valueOf(productType) });

		this.listView.setOnItemClickListener(this.itemClickListener);
	}

	/**
	 * 安装apk文件
	 */
	void installApk(File file) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// The file URI goes to the system installer through ACTION_VIEW with the APK MIME type;
		// NEW_TASK starts it in its own task.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 判断apk文件是否已下载
	 */
	boolean isApkDownloaded(String filename) {
		File file = new File(AppUtil.getDownloadDir() + File.separator + filename);
		// Existence alone decides the answer, so a file left by an earlier download also counts.
		if (file != null && file.exists()) {
			return true;
		}
		return false;
	}
}
