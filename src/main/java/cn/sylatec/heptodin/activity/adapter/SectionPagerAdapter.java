/*
 * Backs a three-page pager with ChannelFragment instances for channels 1, 2 and 3, created once
 * and returned by index. Page tags are the strings "1" to "3", and findTabFragment looks a
 * fragment up by such a tag in the given manager.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.sylatec.heptodin.activity.feed.ChannelFragment;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends BasePagerAdapter {

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public SectionPagerAdapter(FragmentManager fm) {
		super(fm);
		initFragments();
	}

	private void initFragments() {
		Fragment fragOne = ChannelFragment.newInstance(1);
		Fragment fragTwo = ChannelFragment.newInstance(2);
		Fragment fragThree = ChannelFragment.newInstance(3);

		fragments.add(fragOne);
		fragments.add(fragTwo);
		fragments.add(fragThree);
	}

	public Fragment findTabFragment(FragmentManager fm, String tab) {
		return fm.findFragmentByTag(tab);
	}

	@Override
	protected String getFragmentTag(int position) {
		List<String> ids = new ArrayList<String>();
		ids.add("1");
		ids.add("2");
		ids.add("3");

		String details = null;

		// Position 1 maps to tag "2"; positions 3 and above get a null tag.
		if (position < 3)
			details = ids.get(position);

		return details;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int which) {
		Fragment frag = null;
		if (which < 3) {
			frag = fragments.get(which);
		}
		return frag;
	}
}
