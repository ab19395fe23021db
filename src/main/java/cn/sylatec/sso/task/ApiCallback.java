package cn.sylatec.sso.task;

/**
 * Told by ApiTask when it starts (UI thread) and when it completes with its result, which is null
 * after a failure.
 */
public interface ApiCallback {
    public void onStart();

    public void onComplete(Object data);
}
