/*
 * Pairs a numeric API result code with a user-facing message and an optional extra string. A
 * static table maps known codes to ready-made instances, and fromCode looks a code up there,
 * falling back to the -1 entry for codes it does not know. Callers such as AuthApi also build
 * instances directly from server replies.
 */
package cn.sylatec.sso.model;

import java.util.HashMap;

/**
 * 描述: API状态码和对应描述信息
 */
public class ApiStatus  {

    private Integer code;
    private String message;
    private String extra;
    
    /**
     * Matches the 1000 entry in statusMap below.
     */
    public static Integer CODE_NETWORK_EXCEPTION = 1000;
    /**
     * Matches the 1001 entry in statusMap below.
     */
    public static Integer CODE_NETWORK_RETRY = 1001; //需要重试
    
    /**
     * Filled once in the static block when the class loads; each key is the same as the code
     * stored in its value.
     */
    static HashMap<Integer, ApiStatus> statusMap = new HashMap<Integer, ApiStatus>();
    static {
        statusMap.put(-1, new ApiStatus(-1, "网络错误，请稍后再试"));
        statusMap.put(0, new ApiStatus(0, "成功"));
        statusMap.put(1, new ApiStatus(1, "未知错误"));
        statusMap.put(49, new ApiStatus(49, "暂无数据"));
        statusMap.put(100, new ApiStatus(100, "未登录"));
        statusMap.put(101, new ApiStatus(101, "没有权限"));
        statusMap.put(102, new ApiStatus(102, "用户不存在"));
        statusMap.put(103, new ApiStatus(103, "无法对自己进行操作"));
        statusMap.put(200, new ApiStatus(200, "内容包含敏感信息"));
        statusMap.put(201, new ApiStatus(201, "当天的短消息配额已用完"));
        statusMap.put(202, new ApiStatus(202, "当前用户不能群发短消息"));
        statusMap.put(301, new ApiStatus(301, "新用户注册禁言期内不能发帖"));
        statusMap.put(302, new ApiStatus(302, "发新帖失败"));
        statusMap.put(303, new ApiStatus(303, "发帖过快"));
        statusMap.put(304, new ApiStatus(304, "重复发帖"));
        statusMap.put(305, new ApiStatus(305, "当天的发帖配额已用完"));
        statusMap.put(306, new ApiStatus(306, "版面不存在"));
        statusMap.put(307, new ApiStatus(307, "标题太长"));
        statusMap.put(308, new ApiStatus(308, "标题为空"));
        statusMap.put(309, new ApiStatus(309, "标题太短"));
        statusMap.put(310, new ApiStatus(310, "正文太短"));
        statusMap.put(311, new ApiStatus(311, "邮箱格式不正确"));
        statusMap.put(312, new ApiStatus(312, "请求失败"));
        statusMap.put(313, new ApiStatus(313, "帖子不存在"));
        statusMap.put(314, new ApiStatus(314, "帖子已收藏"));
        statusMap.put(315, new ApiStatus(315, "收藏数量超过限制"));
        statusMap.put(316, new ApiStatus(316, "帖子被锁定，投票失败"));
        statusMap.put(317, new ApiStatus(317, "投票失败"));
        statusMap.put(318, new ApiStatus(318, "你已投票"));
        statusMap.put(404, new ApiStatus(404, "资源不存在"));
        
        statusMap.put(601, new ApiStatus(601, "未选择付款付款类型"));
        statusMap.put(602, new ApiStatus(602, "无效图书"));
        statusMap.put(603, new ApiStatus(603, "支付校验失败"));
        statusMap.put(604, new ApiStatus(604, "用户未购买该图书"));
        statusMap.put(605, new ApiStatus(605, "请求错误"));
        statusMap.put(606, new ApiStatus(606, "购买失败"));
        statusMap.put(609, new ApiStatus(609, "用户已购买图书"));
        statusMap.put(610, new ApiStatus(610, "微信支付交互异常"));
        statusMap.put(611, new ApiStatus(611, "该图书为付费图书"));
        
        statusMap.put(1000, new ApiStatus(1000, "网络异常，请检测网络配置"));
        statusMap.put(1001, new ApiStatus(1001, "网络异常，请稍后再试"));
    }

    /**
     * Leaves extra null; use the three-argument form when the server supplies one.
     */
    public ApiStatus(int code, String message) {
        setCode(code);
        setMessage(message);
    }

    public ApiStatus(int code, String message, String extra) {
        setCode(code);
        setMessage(message);
        setExtra(extra);
    }

    /**
     * Unknown codes fall back to the -1 entry, so fromCode(500) returns code -1 with its
     * network-error message, never null. The returned object is the shared table entry, so calling
     * its setters changes what every later lookup of that code returns.
     */
    public static ApiStatus fromCode(int code) {
        ApiStatus apiStatus = statusMap.get(code);
        if (apiStatus == null) {
            apiStatus = statusMap.get(-1);
        }
        return apiStatus;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

}
