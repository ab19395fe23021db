/*
 * Logs the session out through AuthApi on a background thread, then on the UI thread clears the
 * SessionManager session and SessionCleaner's state.
 */
package cn.sylatec.sso.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.request.SessionCleaner;

public class SessionRefreshTask extends AsyncTask {
	private Context context;
	private RequestBuilder requestBuilder;
	private SessionManager session;

	public SessionRefreshTask(Context context, RequestBuilder requestBuilder,
			SessionManager session) {
		this.context = context;
		this.requestBuilder = requestBuilder;
		this.session = session;
	}

	/**
	 * Called from doInBackground; the parameters are ignored.
	 */
	protected Boolean refreshSession(Void... voids) {
		AuthApi authService = new AuthApi(context, requestBuilder, session);
		return authService.logout();
	}

	@Override
	protected void onPreExecute() {

	}

	/**
	 * Clearing happens whatever logout returned, so local state is dropped even when logout
	 * reports false.
	 */
	protected void onSessionRefreshed(Boolean refreshed) {
		super.onPostExecute(refreshed);
		session.clearSession();
		SessionCleaner.clear();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return refreshSession((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onSessionRefreshed((Boolean)result);
	}
}
