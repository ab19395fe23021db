/*
 * Fetches vote and prize lists for the signed-in session. Each call formats a string-resource
 * template with the session token, sends it through BaseApi.request and parses the result.
 */
package cn.sylatec.heptodin.api;

import android.content.Context;

import cn.sylatec.heptodin.MyApplication;
import cn.sylatec.heptodin.R;
import cn.sylatec.heptodin.api.model.Prize;
import cn.sylatec.heptodin.api.model.Vote;
import cn.sylatec.sso.SessionManager;
import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.ApiException;

import java.util.List;

import org.json.JSONObject;

public class ListApi extends BaseApi {

    private SessionManager session;

    public ListApi(Context context) {
        super(context);
        session = MyApplication.ssoClient;
    }

    public List getVotes() throws ApiException {
        JSONObject jsonObject = request(String.format(context.getResources().getString(R.string.api_vote_list),
                session.getToken(), 2));
        return Vote.listFromJson(jsonObject);
    }

    /**
     * Page number and size are sent as strings before the token; Prize.listFromJson throws
     * ApiException("unjoin", -1) when the response's join flag is 0.
     */
    public List getPrizes(int pn, int ps) throws ApiException {
        JSONObject jsonObject = request(String.format(context.getResources().getString(R.string.api_prize_list),
                String.valueOf(pn), String.valueOf(ps), session.getToken()));
        return Prize.listFromJson(jsonObject);
    }
}
