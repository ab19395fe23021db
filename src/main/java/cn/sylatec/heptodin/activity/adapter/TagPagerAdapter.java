/*
 * Backs a two-page pager with TagFragments, each created once with its own "tagid" argument, and
 * returns them by index. Pages are tagged "1" and "2"; indexes from 2 upward get no fragment and
 * no tag.
 */
package cn.sylatec.heptodin.activity.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.sylatec.heptodin.activity.feed.TagFragment;

import java.util.ArrayList;
import java.util.List;

public class TagPagerAdapter extends BasePagerAdapter {

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public TagPagerAdapter(FragmentManager fm) {
		super(fm);
		initFragments();
	}

	private void initFragments() {
		TagFragment fragOne = new TagFragment();
		Bundle argsOne = new Bundle();
		argsOne.putString("tagid", "22417");
		fragOne.setArguments(argsOne);

		TagFragment fragOther = new TagFragment();
		Bundle argsTwo = new Bundle();
		argsTwo.putString("tagid", "32613");
		fragOther.setArguments(argsTwo);

		fragments.add(fragOne);
		fragments.add(fragOther);
	}

	@Override
	protected String getFragmentTag(int position) {
		// Position 0 gives "1" and position 1 gives "2".
		return position < 2 ? String.valueOf(position + 1) : null;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int which) {
		Fragment frag = null;
		if (which < 2) {
			frag = fragments.get(which);
		}
		return frag;
	}
}
