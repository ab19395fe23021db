/*
 * User profile model. fromJson throws the network-retry ApiException for null JSON, returns null
 * for an empty object, and otherwise copies seven string fields.
 */
package cn.sylatec.heptodin.api.model;

import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo implements Serializable {

    public String realName;
    public String city;
    public String workUnit;
    public String otherSection;
    public String jobTitle;
    public String phone;
    public String email;

    public static UserInfo fromJson(JSONObject jsonObject) throws ApiException {
        UserInfo result = null;
        if (jsonObject == null) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        } else {
            // An empty JSONObject prints as "{}", so any key at all yields a UserInfo, even when
            // none of the keys below is present.
            if (!jsonObject.toString().equals("{}")) {
                result = new UserInfo();
                // Keys differ from field names, e.g. "city2" for city and "work_unit" for
                // workUnit.
                result.realName = AppUtil.getString(jsonObject, "realname");
                result.city = AppUtil.getString(jsonObject, "city2");
                result.workUnit = AppUtil.getString(jsonObject, "work_unit");
                result.otherSection = AppUtil.getString(jsonObject, "otherSection");
                result.jobTitle = AppUtil.getString(jsonObject, "job_title");
                result.phone = AppUtil.getString(jsonObject, "phone");
                result.email = AppUtil.getString(jsonObject, "email");
            }
        }
        return result;
    }
}
