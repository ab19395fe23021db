package cn.sylatec.sso.model;

import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Profile data for one user, filled from a JSON object by parse.
 */
public class UserInfo implements Serializable {

    private Long  userId;
    private Long  infoUserId;
    private String infoUsername;
    private String infoAvatar;
    private String section;
    private String city;
    
    private String statusName;
    private String description;
    private int     followerCount;
    private int     followingCount;
    private int     postCount;
    private int     feedCount;
    private boolean followed;
    
    private boolean canComment;
    private boolean canPost;
    private int     infoStatus;
    private int     expertStatus;
    private boolean expert;
    private int     doctorStatus;
    private boolean doctor;
    private boolean actived;
    
    /**
     * Each field is read from the key of the same name through AppUtil; boolean fields take false
     * when the helper finds no value. The expert and doctor flags are not read directly but worked
     * out from the status numbers after the other fields are set.
     */
    public static UserInfo parse(JSONObject json) {
        UserInfo userInfo = new UserInfo();

        userInfo.userId = AppUtil.getLong(json, "userId");
        userInfo.infoUserId = AppUtil.getLong(json, "infoUserId");
        userInfo.infoUsername = AppUtil.getString(json, "infoUsername");
        userInfo.infoAvatar = AppUtil.getString(json, "infoAvatar");
        userInfo.section = AppUtil.getString(json, "section");
        userInfo.city = AppUtil.getString(json, "city");

        userInfo.statusName = AppUtil.getString(json, "statusName");
        userInfo.description = AppUtil.getString(json, "description");
        userInfo.followerCount = AppUtil.getInt(json, "followerCount");
        userInfo.followingCount = AppUtil.getInt(json, "followingCount");
        userInfo.feedCount = AppUtil.getInt(json, "feedCount");
        userInfo.postCount = AppUtil.getInt(json, "postCount");
        userInfo.followed = AppUtil.getBoolean(json, "followed", false);

        userInfo.canComment = AppUtil.getBoolean(json, "canComment", false);
        userInfo.canPost = AppUtil.getBoolean(json, "canPost", false);
        userInfo.infoStatus = AppUtil.getInt(json, "infoStatus");

        userInfo.expertStatus = AppUtil.getInt(json, "expertStatus");
        userInfo.doctorStatus = AppUtil.getInt(json, "doctorStatus");
        userInfo.actived = AppUtil.getBoolean(json, "actived", false);
        
        // expert is true only for expertStatus 1 or 3; for example, an expertStatus of 2 leaves it
        // false.
        userInfo.expert = false;
        if(userInfo.expertStatus == 1 || userInfo.expertStatus == 3) {
            userInfo.expert = true;
        }
        // doctor accepts one more value than expert: doctorStatus 1, 3 or 4 gives true, so 4 makes
        // a user a doctor but never an expert.
        userInfo.doctor = false;
        if(userInfo.doctorStatus == 1 || userInfo.doctorStatus == 3
            || userInfo.doctorStatus == 4) {
            userInfo.doctor = true;
        }

        return userInfo;
    }

    /**
     * Expects the profile nested under "items"; returns null when that key is absent, so callers
     * must check for null.
     */
    public static UserInfo parseItems(JSONObject json) {
        UserInfo userInfo = null;
        if (json.has("items")) {
            userInfo = UserInfo.parse(AppUtil.getJSONObject(json, "items"));
        }
        return userInfo;
    }

    public Long getInfoUserId() {
        return infoUserId;
    }

    public String getInfoUsername() {
        return infoUsername;
    }

    public String getInfoAvatar() {
        return infoAvatar;
    }

    public boolean isActived() {
        return actived;
    }

}
