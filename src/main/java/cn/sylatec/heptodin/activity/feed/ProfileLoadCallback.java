/*
 * Reacts to the profile fetch for ProfileFragment: shows its progress dialog when the task starts,
 * and on a result dismisses it, retitles the edit item, binds the profile and saves it to
 * ReportStore.
 */
package cn.sylatec.heptodin.activity.feed;

import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.heptodin.task.TaskListener;
import cn.sylatec.heptodin.storage.ReportStore;

class ProfileLoadCallback implements TaskListener {
	final ProfileFragment fragment;

	ProfileLoadCallback(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		if (fragment.progressDialog != null) {
			fragment.progressDialog.show();
		}
	}

	@Override
	public void onResult(Object result) {

		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}

		// A null result only closes the dialog.
		UserInfo profile = (UserInfo) result;

		if (profile != null) {
			if (fragment.editMenuItem != null) {
				fragment.editMenuItem.setTitle(fragment.context.getString(R.string.menu_edit_profile));
			}

			fragment.profile = profile;
			fragment.refreshProfile();

			ReportStore.getInstance(fragment.context).saveUserProfile(profile);
		}
	}

}
