/*
 * Base for fragments that keeps the host activity, a context and an inflater from onAttach, and
 * opens other activities with a fade-in animation. Subclasses may use these fields only after
 * attachment, since they stay null until onAttach runs.
 */
package cn.sylatec.heptodin.activity.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import cn.sylatec.heptodin.R;

import com.actionbarsherlock.app.SherlockFragment;

public class BaseFragment extends SherlockFragment {
	protected Context context;
	protected Activity activity;
	protected LayoutInflater layoutInflater;
	protected ProgressDialog progressDialog;

	public void openActivity(Class cls, Bundle args) {
		Intent intent = new Intent(activity, cls);
		if (args != null) {
			intent.putExtras(args);
		}

		startActivity(intent);
		activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.context = activity;
		this.layoutInflater = LayoutInflater.from(context);
	}
}
