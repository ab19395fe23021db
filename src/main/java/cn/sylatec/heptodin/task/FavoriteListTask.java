package cn.sylatec.heptodin.task;

import java.util.List;

import cn.sylatec.heptodin.api.ListApi;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;

public class FavoriteListTask extends ApiTask {
    private ListApi service;

    public FavoriteListTask(TaskListener listener, ListApi service) {
        super(listener);
        this.service = service;
    }

    /**
     * The parameters are accepted but ignored, since getVotes takes none. A null list means
     * offline or an ApiException, reported through status.
     */
    protected List fetchAll(Integer... params) {
        List list = null;
        super.doInBackground(params);
        if (status == null) {
            try {
                list = service.getVotes();
            } catch (ApiException e) {
                e.printStackTrace();
                status = new ApiStatus(e.getCode(), e.getMessage());
            }
        }
        return list;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAll((Integer[]) params);
    }
}
