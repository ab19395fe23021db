/*
 * Fetches the recommendation list for a product id through SessionCleaner's shared HTTP client and
 * parses the JSON answer with RecommendItem.parseList.
 */
package cn.sylatec.common.loader;

import android.content.Context;

import cn.sylatec.common.R;
import cn.sylatec.common.model.RecommendItem;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.request.SessionCleaner;
import cn.sylatec.sso.util.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's list of recommended apps for a product.
 */
public class RecommendListLoader {
    private Context context;

    public RecommendListLoader(Context context) {
        this.context = context;
    }

    /**
     * An empty or invalid answer throws the retryable network error.
     */
    public List getRecommendList(int productId) throws ApiException {
        // The product id is formatted into the url_recomend resource, so that string needs one
        // integer placeholder.
        String url = String.format(context.getString(R.string.url_recomend), productId);
        // get returns "" on any failure. new JSONObject then throws JSONException, which is how a
        // network failure reaches the catch below.
        String response = SessionCleaner.get(context, url);
        try {
            return RecommendItem.parseList(new JSONObject(response));
        } catch (JSONException e) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        }
    }
}
