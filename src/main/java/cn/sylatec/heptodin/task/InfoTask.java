package cn.sylatec.heptodin.task;

import cn.sylatec.heptodin.api.UserApi;
import cn.sylatec.heptodin.api.model.UserInfo;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;

public class InfoTask extends ApiTask {
    private UserApi service;

    public InfoTask(TaskListener listener, UserApi service) {
        super(listener);
        this.service = service;
    }

    /**
     * Takes no parameters. A null return means offline or an ApiException, whose code and message
     * become status so onPostExecute can show them.
     */
    protected UserInfo fetchSingle(Void... params) {
        UserInfo info = null;
        super.doInBackground(params);
        if (status == null) {
            try {
                info = service.getUserInfo();
            } catch (ApiException e) {
                e.printStackTrace();
                status = new ApiStatus(e.getCode(), e.getMessage());
            }
        }
        return info;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchSingle((Void[]) params);
    }
}
