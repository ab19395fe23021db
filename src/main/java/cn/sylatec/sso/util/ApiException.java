package cn.sylatec.sso.util;

/**
 * An API call that failed, with the status code and message to report.
 */
public class ApiException extends Exception {

    private int code;

    /**
     * Code 1 (unknown error). Not -1: ListRefreshTask reads -1 as "user has not joined".
     */
    public ApiException(String message) {
        this(message, 1);
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
