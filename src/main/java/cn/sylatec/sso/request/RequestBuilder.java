/*
 * Assembles request data for the SSO calls: get and post hand a path, and for post a pair list, to
 * SessionCleaner with the Context given at construction, while the other methods build the
 * register URL, a URL-encoded query string and the shared parameter list.
 */
package cn.sylatec.sso.request;

import android.content.Context;
import android.os.Build;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RequestBuilder {
	private Context context;
	
	public RequestBuilder(Context context) {
		this.context = context;
	}
	
	public String get(String path) {
		return SessionCleaner.get(context, path);
	}
	
	/**
	 * Formats the sso_register resource with fmt, then appends the uuid after an ampersand, so the
	 * formatted resource must already end inside a query string.
	 */
	public String buildRegisterUrl(String uuid, String fmt) {
		String format = context.getResources().getString(R.string.sso_register);
		String url =  String.format(format, fmt) + "&uuid=" + uuid;
		return url;
	}
	
	public String post(String path, List params) {
		return SessionCleaner.post(context, path, params);
	}
	
	/**
	 * Each pair becomes name=encodedValue& with only the value encoded, and a pair whose encoding
	 * fails is skipped; ("a","x y") and ("b","1") give a=x+y&b=1 once the trailing ampersand is
	 * cut, and an empty list gives an empty string.
	 */
	public String toQueryString(List params) {
		String path = "";
		for (BasicNameValuePair param : (List<BasicNameValuePair>) params) {
			try {
				path += String.format("%s=%s&", param.getName(), URLEncoder.encode(param.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				path += "";
			}
		}
		
		if (path.endsWith("&")) {
			path = path.substring(0, path.length()-1);
		}
		
		return path;
	}
	
	/**
	 * Token and username come from the given session, the other fields from SessionManager statics
	 * and the device's Build values.
	 */
	public List buildCommonParams(SessionManager session) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("token", session.getToken()));
		params.add(new BasicNameValuePair("ac", SessionManager.appKey));
		params.add(new BasicNameValuePair("mc", SessionManager.deviceId));
		params.add(new BasicNameValuePair("u", session.getUsername()));
		params.add(new BasicNameValuePair("vs", Build.VERSION.RELEASE));
		params.add(new BasicNameValuePair("vc", SessionManager.appVersion));
		params.add(new BasicNameValuePair("hardName", Build.MODEL));
		params.add(new BasicNameValuePair("bv", "2013"));
		return params;
	}
}
