package cn.sylatec.heptodin.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import cn.sylatec.heptodin.MyApplication;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Base of every screen. onCreate sets the shared fields but no content, so subclasses may still
 * request window features. The activity in front is kept in MyApplication.navigator.
 */
public class BaseActivity extends SherlockFragmentActivity {
    protected Context context;
    protected Activity activity;
    protected ProgressDialog progressDialog;
    protected LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.navigator = this;
    }

    public void setTitleText(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setTitleBar(String title) {
        setTitleBar(title, false);
    }

    /**
     * With showBack the home icon shows as up and goes back (see onOptionsItemSelected).
     */
    public void setTitleBar(String title, boolean showBack) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        actionBar.setHomeButtonEnabled(showBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
