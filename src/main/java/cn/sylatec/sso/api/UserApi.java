/*
 * Looks up one user's profile. getUserInfo picks an endpoint by whether the name is an email, adds
 * the session's common parameters as a query string, and hands the parsed reply to
 * UserInfo.parseItems.
 */
package cn.sylatec.sso.api;

import android.content.Context;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.model.UserInfo;
import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.util.AppUtil;
import cn.sylatec.sso.util.StringUtil;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi {
    private Context  context;
    private RequestBuilder client;

    public UserApi(Context context, RequestBuilder client) {
        this.context = context;
        this.client = client;
    }

    /**
     * 获取用户信息
     * @param name 用户名
     */
    public UserInfo getUserInfo(String name, SessionManager sessionManager) {
        String action = null;
        // An email is encoded with StringUtil.encode before it goes into the path, while other
        // names are formatted in as they are.
        if(AppUtil.isEmail(name)) {
            name = StringUtil.encode(name);
            action = String.format(context.getString(R.string.snsapi_user_by_emailusername), name);
        } else {
            action = String.format(context.getString(R.string.snsapi_user_by_name), name);
        }
        
        List<NameValuePair> params = client.buildCommonParams(sessionManager);
        String queryStr = client.toQueryString(params);
        // parseItems returns null when the reply has no "items" key, which includes the empty
        // object request returns on failure.
        return UserInfo.parseItems(request(action + "?" + queryStr));
    }

    /**
     * Same fallback as BaseApi.request: an empty or unparseable reply gives an empty JSONObject.
     */
    public JSONObject request(String url) {
        try {
            String response = client.get(url);
            if (AppUtil.isNotEmpty(response)) {
                return new JSONObject(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

}
