/*
 * Shows three channel pages in a ViewPager under three text tabs and an underline indicator.
 * Clicking a tab moves the indicator to its page, and a page change marks the matching tab
 * selected, through the two listeners set up in onCreateView. Result codes 1000 and 999 are passed
 * on to each channel fragment found by tag "1" to "3" in the child fragment manager.
 * setStubVisible shows or hides the news stub, and its flag is reapplied whenever the view is
 * rebuilt.
 */
package cn.sylatec.heptodin.activity.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import cn.sylatec.common.component.UnderlinePageIndicator;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.adapter.SectionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends Fragment {
	private View rootView;
	TextView tabOne;
	TextView tabTwo;
	TextView tabThree;
	UnderlinePageIndicator indicator;
	private ViewPager viewPager;
	private FragmentManager childFragmentManager;
	private SectionPagerAdapter pagerAdapter;
	private boolean stubVisible = false;
	
	public void setStubVisible(boolean visible) {
		this.stubVisible = visible;
		// Requires onCreateView to have run, since rootView is read here; a stub that cannot be
		// found is skipped.
		ViewStub stub = (ViewStub) rootView.findViewById(R.id.news_stub);
		if (stub != null) {
			if (visible) {
				stub.inflate();
			} else {
				stub.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((resultCode == 1000) || (resultCode == 999)) {
			List<String> ids = new ArrayList<String>();
			ids.add("1");
			ids.add("2");
			ids.add("3");

			// Tags with no fragment in the child manager are skipped.
			for (String s : ids) {
				ChannelFragment frag = (ChannelFragment) pagerAdapter.findTabFragment(
						getChildFragmentManager(), s);
				if (frag != null) {
					frag.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		tabOne = (TextView) rootView.findViewById(R.id.tab_one);
		tabTwo = (TextView) rootView.findViewById(R.id.tab_two);
		tabThree = (TextView) rootView.findViewById(R.id.tab_three);
		indicator = (UnderlinePageIndicator) rootView.findViewById(R.id.general_indicator);
		viewPager = (ViewPager) rootView.findViewById(R.id.general_pager);
		
		childFragmentManager = getChildFragmentManager();
		pagerAdapter = new SectionPagerAdapter(childFragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 3 covers every other page of the three, so all channel fragments stay
		// created.
		viewPager.setOffscreenPageLimit(3);
		tabOne.setSelected(true);
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
		indicator.setOnPageChangeListener(new TabPageChangeListener(this));
		tabOne.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		tabThree.setOnClickListener(tabClickListener);
		// Reapplies a visibility requested before the view existed.
		if (stubVisible)
			setStubVisible(true);
		return rootView;
	}
}
