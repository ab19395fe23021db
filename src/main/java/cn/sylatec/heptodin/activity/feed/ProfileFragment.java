/*
 * Shows the signed-in user's avatar and name from the session client, plus profile fields from a
 * UserInfo. On creating its view it binds the fetched profile if one is held, else the one saved
 * in ReportStore, and starts an InfoTask whenever no fetched profile is held; ProfileLoadCallback
 * then stores the result, rebinds the views and saves it. The edit menu item opens
 * EditProfileActivity with request code 1000 and a URL built from the session token.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.EditProfileActivity;
import cn.sylatec.heptodin.api.UserApi;
import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.heptodin.task.InfoTask;
import cn.sylatec.heptodin.task.TaskListener;
import cn.sylatec.heptodin.storage.ReportStore;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.util.AppUtil;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ProfileFragment extends BaseFragment {
	private static final String TAG = ProfileFragment.class.getSimpleName();

	private SessionManager user;
	/**
	 * Profile fetched during this fragment's life; null until the load callback sets it, and a
	 * non-null value stops onCreateView from loading again.
	 */
	UserInfo profile;

	private SmartImageView avatarView;
	private TextView nickView;
	private TextView genderView;
	private TextView birthdayView;
	private TextView cityView;
	private TextView jobView;
	private TextView schoolView;
	private TextView companyView;
	private TextView signatureView;

	/**
	 * Kept from onPrepareOptionsMenu so the load callback can retitle it.
	 */
	MenuItem editMenuItem;
	private TaskListener loadCallback = new ProfileLoadCallback(this);

	private void bindProfile(UserInfo profile) {
		// A null profile leaves the views untouched, and each empty field keeps its view's
		// previous text instead of clearing it.
		if (profile != null) {

			if (AppUtil.isNotEmpty(profile.realName)) {
				genderView.setText(profile.realName);
			}

			if (AppUtil.isNotEmpty(profile.city)) {
				birthdayView.setText(profile.city);
			}

			if (AppUtil.isNotEmpty(profile.workUnit)) {
				cityView.setText(profile.workUnit);
			}

			if (AppUtil.isNotEmpty(profile.otherSection)) {
				jobView.setText(profile.otherSection);
			}

			if (AppUtil.isNotEmpty(profile.jobTitle)) {
				schoolView.setText(profile.jobTitle);
			}

			if (AppUtil.isNotEmpty(profile.phone)) {
				companyView.setText(profile.phone);
			}

			if (AppUtil.isNotEmpty(profile.email)) {
				signatureView.setText(profile.email);
			}
		}
	}

	/**
	 * Prefers the fetched profile and falls back to the stored copy, which may be null and then
	 * binds nothing.
	 */
	final void refreshProfile() {
		if (profile != null) {
			bindProfile(profile);
		} else {
			bindProfile(ReportStore.getInstance(context).getUserProfile());
		}
	}

	public void loadProfile() {
		InfoTask task = new InfoTask(loadCallback, new UserApi(context));
		// The result comes back through loadCallback, which also shows the progress dialog when
		// the task starts.
		task.execute(new Void[0]);
	}

	/* override lifecycle */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.user = MyApplication.ssoClient;
		// The dialog is built from the activity that onAttach stored, which runs before onCreate.
		this.progressDialog = AppUtil.createProgressDialog(activity);
		// Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called on this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
		avatarView = (SmartImageView) rootView.findViewById(R.id.avatar_image);
		nickView = (TextView) rootView.findViewById(R.id.profile_nick);
		genderView = (TextView) rootView.findViewById(R.id.profile_gender);
		birthdayView = (TextView) rootView.findViewById(R.id.profile_birthday);
		cityView = (TextView) rootView.findViewById(R.id.profile_city);
		jobView = (TextView) rootView.findViewById(R.id.profile_job);
		schoolView = (TextView) rootView.findViewById(R.id.profile_school);
		companyView = (TextView) rootView.findViewById(R.id.profile_company);
		signatureView = (TextView) rootView.findViewById(R.id.profile_signature);
		avatarView.loadImage(user.getAvatar(), R.drawable.ic_default_avatar, R.drawable.ic_default_avatar);
		nickView.setText(user.getUsername());
		// Binds the held or stored data first, so the screen fills before any fetch returns.
		refreshProfile();

		if (profile == null) {
			loadProfile();
		}

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		if (item.getItemId() == R.id.menu_edit) {
			Bundle args = new Bundle();
			args.putString("title", getString(R.string.button_change_profile));
			// The session token is formatted into the view_profile_edit string to build the page
			// URL.
			args.putString("url", getString(R.string.view_profile_edit, MyApplication.ssoClient.getToken()));
			Intent intent = new Intent(context, EditProfileActivity.class);
			intent.putExtras(args);
			startActivityForResult(intent, 1000);
			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		editMenuItem = menu.findItem(R.id.menu_edit);
		// The title changes only when a stored profile exists; otherwise the menu's own title
		// stays.
		UserInfo profile = ReportStore.getInstance(context).getUserProfile();
		if ((profile != null) && (editMenuItem != null)) {
			editMenuItem.setTitle(context.getString(R.string.menu_edit_profile));
		}
	}
}
