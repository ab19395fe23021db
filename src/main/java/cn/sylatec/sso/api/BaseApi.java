package cn.sylatec.sso.api;

import android.content.Context;

import cn.sylatec.sso.request.RequestBuilder;
import cn.sylatec.sso.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for API classes that fetch JSON with GET requests through a RequestBuilder it creates from
 * the context.
 */
public class BaseApi {
    protected Context context;
    protected RequestBuilder client;

    private String tag = "BaseApi";
    
    public BaseApi(Context context) {
        this.context = context;
        this.client = new RequestBuilder(context);
    }

    /**
     * Returns an empty JSONObject, never null, when the reply is empty or not valid JSON, so
     * callers can read keys without a null check.
     */
    public JSONObject request(String action) {
        try {
            String response = client.get(action);
            if (AppUtil.isNotEmpty(response)) {
                return new JSONObject(response);
            }
        } catch (JSONException e) {
        	AppUtil.log(tag, e.getMessage());
        }
        return new JSONObject();
    }
}
