/*
 * Fetches the current user's profile: fills the api_user_info template with the session token,
 * requests it and parses it with UserInfo.fromJson. That parser returns null for an empty JSON
 * object, so callers must handle null.
 */
package cn.sylatec.heptodin.api;

import android.content.Context;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.ApiException;

import org.json.JSONObject;

public class UserApi extends BaseApi {

    private SessionManager session;

    public UserApi(Context context) {
        super(context);
        session = MyApplication.ssoClient;
    }

    public UserInfo getUserInfo() throws ApiException {
        JSONObject jsonObject = request(context.getString(R.string.api_user_info, session.getToken()));
        return UserInfo.fromJson(jsonObject);
    }

}
