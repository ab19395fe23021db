package cn.sylatec.heptodin.activity;

import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

/**
 * Shows the checked tab's fragment in tab_stub under the button's id and takes the unchecked
 * tab's fragment away, then rebuilds the options menu for the new tab.
 */
class TabCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity host;

    TabCheckListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (isChecked) {
            Fragment fragment = (Fragment) host.pagerAdapter.instantiateItem(host.tabContainer, id);
            host.pagerAdapter.setPrimaryItem(host.tabContainer, id, fragment);
            host.pagerAdapter.finishUpdate(host.tabContainer);
        } else {
            Fragment fragment = host.pagerAdapter.getCachedFragment(id);
            if (fragment != null) {
                host.pagerAdapter.destroyItem(host.tabContainer, id, fragment);
                host.pagerAdapter.finishUpdate(host.tabContainer);
            }
        }
        host.supportInvalidateOptionsMenu();
    }
}
