/*
 * Callback for RecommendListTask: onStart shows a progress dialog on the activity; onComplete
 * dismisses it and, when the result is non-null, wraps the list in a new RecommendListAdapter and
 * sets it on the list view. A null result leaves the list view unchanged, and the adapter stays as
 * it was.
 */
package cn.sylatec.common.recommend;

import cn.sylatec.common.adapter.RecommendListAdapter;
import cn.sylatec.common.model.RecommendItem;
import cn.sylatec.sso.task.ApiCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.List;

/**
 * 异步请求的回调接口实现，包括开始执行/回调完成
 */
class RecommendDataCallback implements ApiCallback {
    final RecommendListActivity owner;

    RecommendDataCallback(RecommendListActivity recommendListActivity) {
        owner = recommendListActivity;
    }

    @Override
    public void onStart() {
        owner.progressDialog = AppUtil.showProgressDialog(owner);
    }

    @Override
    public void onComplete(Object data) {
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
        List<RecommendItem> recommendList = (List<RecommendItem>) data;
        if (recommendList != null) {
            owner.adapter = new RecommendListAdapter(owner, recommendList);
            owner.listView.setAdapter(owner.adapter);
        }
    }
}
