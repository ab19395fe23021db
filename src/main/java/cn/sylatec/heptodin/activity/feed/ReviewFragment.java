/*
 * Hosts a two-tab pager in which TagPagerAdapter supplies the pages through the child fragment
 * manager and an underline indicator tracks the current page. The two tab labels both switch pages
 * and show which page is current. Page changes reach ReviewPageChangeListener through the
 * indicator, and tab taps go through ReviewTabClickListener; both read the package-private tab and
 * indicator fields.
 */
package cn.sylatec.heptodin.activity.feed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.common.component.UnderlinePageIndicator;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.adapter.TagPagerAdapter;

public class ReviewFragment extends Fragment {

	TextView tabOne;
	TextView tabTwo;
	UnderlinePageIndicator indicator;

	private ViewPager viewPager;
	private TagPagerAdapter pagerAdapter;
	private FragmentManager fragmentManager;

	private View.OnClickListener tabClickListener = new ReviewTabClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tab, container, false);
		tabOne = (TextView) v.findViewById(R.id.tab_tag_one);
		tabTwo = (TextView) v.findViewById(R.id.tab_tag_two);
		viewPager = (ViewPager) v.findViewById(R.id.tab_content_pager);
		indicator = (UnderlinePageIndicator) v.findViewById(R.id.tab_indicator);

		// The child fragment manager nests the page fragments inside this fragment.
		fragmentManager = getChildFragmentManager();
		pagerAdapter = new TagPagerAdapter(fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// The first tab is marked selected by hand to match page 0.
		tabOne.setSelected(true);

		indicator.setViewPager(viewPager);
		indicator.setFades(false);
		indicator.setOnPageChangeListener(new ReviewPageChangeListener(this));
		tabOne.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		return v;
	}

}
