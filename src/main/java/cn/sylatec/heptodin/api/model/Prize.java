/*
 * Prize model parsed from a response object that maps each key to a prize object, beside an
 * optional "join" flag. listFromJson rejects null JSON and a join flag of 0, then parses every
 * other key with fromJson and returns the prizes in key order.
 */
package cn.sylatec.heptodin.api.model;

import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class Prize implements Serializable {

    public String id;
    public String title;
    public String reward;
    public String rewardCount;
    public String mode;
    public String endTime;
    public String rewardTime;
    public String joined;
    public String url;

    public Prize() {
    }

    @SuppressWarnings("unchecked")
    public static List listFromJson(JSONObject jsonObject) throws ApiException {
        if (jsonObject == null) {
            throw new ApiException("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5");
        } else {
            // A join flag of 0 throws ApiException with message "unjoin" and code -1, separate
            // from the network error above; a missing flag lets the list parse.
            if (jsonObject.has("join") && AppUtil.getInt(jsonObject, "join") == 0) {
                throw new ApiException("unjoin", -1);
            } else {
                List list = new LinkedList();
                // TreeMap sorts by key string, so order is lexicographic rather than JSON order:
                // keys "2", "10", "1" come out as "1", "10", "2".
                SortedMap entries = new TreeMap();
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!key.equals("join")) {
                        entries.put(key, fromJson(AppUtil.getJSONObject(jsonObject, key)));
                    }
                }
                list.addAll(entries.values());
                return list;
            }
        }
    }

    /**
     * "sid" maps to id, "endtime" maps to endTime, and "join" is kept as a string.
     */
    private static Prize fromJson(JSONObject jsonObject) {
        Prize result = new Prize();
        result.id = AppUtil.getString(jsonObject, "sid");
        result.title = AppUtil.getString(jsonObject, "title");
        result.reward = AppUtil.getString(jsonObject, "reward");
        result.rewardCount = AppUtil.getString(jsonObject, "rewardCount");
        result.url = AppUtil.getString(jsonObject, "url");
        result.mode = AppUtil.getString(jsonObject, "mode");
        result.endTime = AppUtil.getString(jsonObject, "endtime");
        result.joined = AppUtil.getString(jsonObject, "join");
        result.rewardTime = AppUtil.getString(jsonObject, "rewardTime");
        return result;
    }
}
