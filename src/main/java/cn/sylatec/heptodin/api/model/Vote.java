/*
 * Vote model parsed from a response object whose every key maps to one vote object. listFromJson
 * turns each value into a Vote with fromJson and returns them sorted by key; both methods throw
 * ApiException with the network-retry status when handed null JSON.
 */
package cn.sylatec.heptodin.api.model;

import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class Vote implements Serializable {

    public String id;
    public String title;
    public String summary;
    public String img;
    public String created;
    public String modified;
    public String cuser;
    public String reward;
    public String rewardCount;
    public String voteTime;
    public String time;
    public String url;
    public String state;
    public String people;
    public String eurl;
    public String ourl;
    public String curl;
    /**
     * reserved is not filled by fromJson, so it stays null after parsing.
     */
    public String reserved;

    /**
     * Copies the string fields one by one from their keys; "votetime" fills voteTime, and the
     * other keys match the field names.
     */
    public static Vote fromJson(JSONObject jsonObject) throws ApiException {
        Vote result;
        if (jsonObject == null) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        } else {
            result = new Vote();
            result.id = AppUtil.getString(jsonObject, "id");
            result.title = AppUtil.getString(jsonObject, "title");
            result.summary = AppUtil.getString(jsonObject, "summary");
            result.img = AppUtil.getString(jsonObject, "img");
            result.created = AppUtil.getString(jsonObject, "created");
            result.modified = AppUtil.getString(jsonObject, "modified");
            result.cuser = AppUtil.getString(jsonObject, "cuser");
            result.reward = AppUtil.getString(jsonObject, "reward");
            result.rewardCount = AppUtil.getString(jsonObject, "rewardCount");
            result.voteTime = AppUtil.getString(jsonObject, "votetime");
            result.time = AppUtil.getString(jsonObject, "time");
            result.url = AppUtil.getString(jsonObject, "url");
            result.people = AppUtil.getString(jsonObject, "people");
            result.state = AppUtil.getString(jsonObject, "state");
            result.curl = AppUtil.getString(jsonObject, "curl");
            result.ourl = AppUtil.getString(jsonObject, "ourl");
            result.eurl = AppUtil.getString(jsonObject, "eurl");
            return result;
        }

    }

    public static List listFromJson(JSONObject json) throws ApiException {
        List list;
        JSONObject jsonObject;
        if (json == null) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        } else {
            list = new LinkedList();
            // A TreeMap gives lexicographic key order, so "10" comes before "9"; duplicate keys
            // can't occur because each comes from one JSONObject.
            SortedMap entries = new TreeMap();
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Unlike Prize, no key is skipped, so every value must be an object; if
                // AppUtil.getJSONObject gives null, fromJson throws and the whole list fails.
                jsonObject = AppUtil.getJSONObject(json, key);
                entries.put(key, fromJson(jsonObject));
            }
            // Returns a LinkedList of the votes in key order; an empty object yields an empty
            // list.
            list.addAll(entries.values());
            return list;
        }
    }

}
