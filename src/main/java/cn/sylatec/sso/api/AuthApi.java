/*
 * Signs a user in and out against the single sign-on service, using the shared RequestBuilder for
 * the HTTP posts and SessionManager to hold the result. login sends the app key, device id and
 * credentials, reads the JSON reply, and either stores the token, name, session id and avatar or
 * turns the reply's error fields into an ApiStatus. logout posts the session's common parameters
 * so the server can end that session.
 */
package cn.sylatec.sso.api;

import android.content.Context;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi {

    private Context context;
    private RequestBuilder client;
    private SessionManager session;

    public AuthApi(Context context, RequestBuilder client, SessionManager session) {
        this.context = context;
        this.client = client;
        this.session = session;
    }

    /**
     * A non-empty "token" in the reply is the only sign of success; the server's "error",
     * "message" and "ext" fields are passed through unchanged otherwise.
     */
    public ApiStatus login(String username, String password) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("ac", SessionManager.appKey));  //应用Key
        params.add(new BasicNameValuePair("mc", SessionManager.deviceId)); //设备码
        params.add(new BasicNameValuePair("u", username));
        params.add(new BasicNameValuePair("p", password));

        // The endpoint comes from a string resource, so the context given to the constructor must
        // be able to resolve it.
        String response = client.post(
                       context.getString(R.string.sso_login), params);
        try {
            JSONObject json = new JSONObject(response);
            String accessToken = AppUtil.getString(json, "token");
          
            String loginName = AppUtil.getString(json, "username");
            String sessionId = AppUtil.getString(json, "sid");
            String profileImgPath = AppUtil.getString(json, "profile_img");
              
            // When the server does not echo a username, the name the user typed is stored instead.
            if (AppUtil.isEmpty(loginName)) {
                loginName = username;
            }

            if (AppUtil.isNotEmpty(accessToken)) {
                // The session is written only on success, so a failed login leaves any earlier
                // saved login untouched.
                this.session.saveLogin(accessToken, loginName, sessionId);
                this.session.saveAvatar(profileImgPath);
                return new ApiStatus(0, "success");
            } else {
                int code = AppUtil.getInt(json, "error");
                String message = AppUtil.getString(json, "message");
                String ext = AppUtil.getString(json, "ext");
                return new ApiStatus(code, message, ext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be parsed as JSON is reported with code -1, the same code
            // ApiStatus uses for network errors.
            return new ApiStatus(-1, "登录失败");
        }
    }
    
    public boolean logout() {
        // The common parameters are built from the current session, so this must run before that
        // session is cleared.
        List<NameValuePair> params = client.buildCommonParams(session);
        String response = client.post(
                context.getString(R.string.sso_logout), params);
        try {
            JSONObject json = new JSONObject(response);
            if (AppUtil.getString(json, "success").equals("true")) {
                return true;
            }
            
        } catch (JSONException e) {
        	AppUtil.log("AuthApi", e.getMessage());
        }
        AppUtil.log("AuthApi", response);
        return true;
    }

}
