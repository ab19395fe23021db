/*
 * Runs a login off the UI thread and routes the user afterwards: onPreExecute shows a
 * non-cancelable progress dialog, doInBackground calls login with username and password, and
 * onPostExecute passes the ApiStatus to handleLoginResult, which dismisses the dialog, shows the
 * message and starts the next screen. handleLoginResult matches on the exact message texts set in
 * login, so both must change together, and the context is cast to Activity, so it must be one.
 */
package cn.sylatec.sso.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api.UserApi;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.model.UserInfo;
import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.util.AppUtil;

public class LoginTask extends AsyncTask {
	private Context context;
	private ProgressDialog progressDialog;
	private AuthApi loginService;
	private boolean checkActivation;
	private Class successActivity;
	private Class activationActivity;
	private RequestBuilder requestBuilder;
	private SessionManager session;
	
	public LoginTask(Context context, RequestBuilder requestBuilder, boolean checkActivation, Class successActivity, Class activationActivity, SessionManager session) {
		this.context = context;
		this.requestBuilder = requestBuilder;
		this.checkActivation = checkActivation;
		this.successActivity = successActivity;
		this.activationActivity = activationActivity;
		this.session = session;
		this.loginService = new AuthApi(context, requestBuilder, session);
	}
	
	/**
	 * Expects at least two strings, username then password. Only a message of "success" is
	 * rewritten: to the activation prompt when checkActivation is on and activateForum returns
	 * false, otherwise to the success text; with checkActivation off, activateForum is never
	 * called.
	 */
	protected ApiStatus login(String... params) {
		String user = params[0];
		String pass = params[1];
		ApiStatus status;
		status = loginService.login(user, pass);
		if (status.getMessage().equals("success")) {
			if (checkActivation && !activateForum()) {
				status.setMessage("请先激活论坛权限");
			} else {
				status.setMessage("登录成功");
			}
		} 
		return status;
	}
	
	protected void handleLoginResult(ApiStatus status) {
		super.onPostExecute(status);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		AppUtil.showMessage(context, status.getMessage());
		
		// With the activation prompt this opens activationActivity at the account-activation URL
		// built from the app key and token; with the success text it opens successActivity if one
		// was given and finishes the current activity either way.
		if (0 == status.getCode().intValue()) {
			if (status.getMessage().equals("请先激活论坛权限")) {
				// 进入激活页面
				String url = context.getString(R.string.sso_account_active) + "?ac="+SessionManager.appKey+"&token=" + session.getToken();
				Intent i = new Intent(context, activationActivity);
				i.putExtra("url", url);
				i.putExtra("title", "激活论坛权限");
				context.startActivity(i);
			} else if (status.getMessage().equals("登录成功")) {
				if (successActivity != null) {
					Intent i = new Intent(context, successActivity);
					context.startActivity(i);
				}
				((Activity) context).finish();
			}
		} else if (15 == status.getCode().intValue()) {
			AppUtil.showMessage(context, status.getMessage());
			String url = String.format(context.getString(R.string.sso_add_username), status.getExtra());
			Intent i = new Intent(context, activationActivity);
			i.putExtra("url", url);
			i.putExtra("title", "填写用户名");
			context.startActivity(i);
		}
	}
	
	/**
	 * 检查论坛用户是否已激活
	 */
	public boolean activateForum() {
		// Returns true only when user info comes back and is activated, after saving it to the
		// session; a null result, an inactive user or any exception gives false.
		UserApi userService = new UserApi(context, requestBuilder);
		try {
			UserInfo userInfo = userService.getUserInfo(session.getUsername(), session);
			if (userInfo == null) {
				return false;
			}
			if (userInfo.isActived()) {
				session.saveUserInfo(userInfo);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = AppUtil.showProgressDialog((Activity) context, "正在登录，请稍候...");
		progressDialog.setCancelable(false);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return login((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleLoginResult((ApiStatus) result);
	}
}
