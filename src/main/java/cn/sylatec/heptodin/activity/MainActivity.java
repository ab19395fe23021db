/*
 * Main screen with four radio-button tabs backed by TabPagerAdapter, and a gear menu that opens a
 * popup. onCreate sets the layout and title, then initTabs attaches tabCheckListener and selects
 * tab1, then initPopupMenu builds the popup. Activity results are passed on to the first two tab
 * fragments, and result code 999 makes the profile tab reload. ListRefreshTask calls
 * setFavoriteRefreshed to show or hide a marker on the second tab. The options menu is rebuilt
 * from main_menu2 when tab4 is selected and from main_menu1 otherwise.
 */
package cn.sylatec.heptodin.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.sylatec.common.util.DensityUtil;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.activity.adapter.TabPagerAdapter;
import cn.sylatec.heptodin.activity.feed.HomeTabFragment;
import cn.sylatec.heptodin.activity.feed.ProfileFragment;
import cn.sylatec.heptodin.activity.feed.RecommendListFragment;
import cn.sylatec.sso.util.AppUtil;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class MainActivity extends BaseActivity {
    ViewGroup tabContainer;
    RadioButton tabRadio1, tabRadio2, tabRadio3;
    private RadioButton tabRadio4;
    TabPagerAdapter pagerAdapter;
    /**
     * Stays 0 until the gear button is first tapped and measured, and togglePopupMenu uses it in
     * the offset.
     */
    private int menuAnchorWidth = 0;
    private long lastBackPressTime;
    private CompoundButton.OnCheckedChangeListener tabCheckListener = new TabCheckListener(this);
    private View.OnClickListener popupClickListener = new PopupClickListener(this);
    PopupWindow popupMenu;

    /**
     * Looks up the fragment the adapter cached for a tab's radio button id. Callers check for
     * null, because a tab's fragment may not have been created yet.
     */
    private Fragment getFragment(int resId) {
        return pagerAdapter.getCachedFragment(resId);
    }

    private void initTabs() {
        tabContainer = (ViewGroup) findViewById(R.id.tab_stub);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        tabRadio1 = (RadioButton) findViewById(R.id.tab1);
        tabRadio2 = (RadioButton) findViewById(R.id.tab2);
        tabRadio3 = (RadioButton) findViewById(R.id.tab3);
        tabRadio4 = (RadioButton) findViewById(R.id.tab4);

        tabRadio1.setOnCheckedChangeListener(tabCheckListener);
        tabRadio2.setOnCheckedChangeListener(tabCheckListener);
        tabRadio3.setOnCheckedChangeListener(tabCheckListener);
        tabRadio4.setOnCheckedChangeListener(tabCheckListener);
        // Tab1 is checked only after every listener is attached, so tabCheckListener handles the
        // first selection as well.
        tabRadio1.setChecked(true);
    }

    private void initPopupMenu() {
        View contentView = inflater.inflate(R.layout.popwin_rightup, null);
        TextView tvChangePwd = (TextView) contentView.findViewById(R.id.tv_menu_change_pwd);
        TextView tvClearCache = (TextView) contentView.findViewById(R.id.tv_menu_clear_cache);
        TextView tvSettings = (TextView) contentView.findViewById(R.id.tv_menu_settings);
        TextView tvFeedback = (TextView) contentView.findViewById(R.id.tv_menu_feedback);
        TextView tvLogout = (TextView) contentView.findViewById(R.id.tv_menu_logout);

        tvChangePwd.setOnClickListener(popupClickListener);
        tvClearCache.setOnClickListener(popupClickListener);
        tvSettings.setOnClickListener(popupClickListener);
        tvFeedback.setOnClickListener(popupClickListener);
        tvLogout.setOnClickListener(popupClickListener);

        // The width is fixed at 120 dp converted to pixels, and togglePopupMenu uses the same
        // value to line the popup up.
        popupMenu = new PopupWindow(contentView, DensityUtil.dip2px(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it, together with
        // the background set next.
        popupMenu.setOutsideTouchable(true);
        popupMenu.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
        popupMenu.update();
    }

    private void togglePopupMenu() {
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
        } else {
            // For example, at 2x density 120 dp is 240 px; with an anchor width of 96 px, the
            // offset is 240 - 96 + 12 = 156, so the popup's right edge sits 12 px to the left of
            // the gear button's right edge.
            int offset = DensityUtil.dip2px(context, 120) - menuAnchorWidth + 12;
            popupMenu.showAsDropDown(findViewById(R.id.gear_btn), -offset, 0);
        }
    }

    /**
     * Called by ListRefreshTask after a refresh, and true shows the second tab's marker. If that
     * fragment does not exist yet, the call does nothing.
     */
    public void setFavoriteRefreshed(boolean hasNewData) {
        HomeTabFragment fragment = (HomeTabFragment) getFragment(tabRadio2.getId());
        if (fragment != null) fragment.setStubVisible(hasNewData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the first two tab fragments here, each only if it has been created.
        RecommendListFragment fragment = (RecommendListFragment) getFragment(tabRadio1.getId());
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);

        HomeTabFragment homeTabFragment = (HomeTabFragment) getFragment(tabRadio2.getId());
        if (homeTabFragment != null) homeTabFragment.onActivityResult(requestCode, resultCode, data);

        // Result code 999 is what EditProfileActivity.finish returns.
        if (resultCode == 999) {
            ProfileFragment profileFragment = (ProfileFragment) getFragment(tabRadio4.getId());
            if (profileFragment != null) profileFragment.loadProfile();
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 5000 ms shows the toast, and a second at 6200 ms closes the
        // screen with the scale animations.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            AppUtil.showToast(context, getString(R.string.quit_toast));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            overridePendingTransition(R.anim.scale_in_center, R.anim.scale_out_center);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        com.umeng.b.b.a(this);
        // The title bar is set before initTabs, because selecting tab1 there fires
        // tabCheckListener straight away.
        setTitleBar(getString(R.string.home_title));
        initTabs();
        initPopupMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main_menu1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.gear_btn:
                // The width is read on the first tap, after layout, because before layout getWidth
                // returns 0. After that the stored value is reused.
                if (menuAnchorWidth == 0) {
                    menuAnchorWidth = findViewById(R.id.gear_btn).getWidth();
                }
                togglePopupMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so the two menus never stack. It is then filled from
        // main_menu2 for tab4 and from main_menu1 for every other tab.
        menu.clear();
        if (tabRadio4.isChecked()) {
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.main_menu2, menu);
        } else {
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.main_menu1, menu);
        }
        return true;
    }
}
