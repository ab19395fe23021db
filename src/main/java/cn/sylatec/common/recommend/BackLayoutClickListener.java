package cn.sylatec.common.recommend;

import android.view.View;

// 点击推荐列表界面的返回区域时效果
class BackLayoutClickListener implements View.OnClickListener {
    final RecommendListActivity owner;

    BackLayoutClickListener(RecommendListActivity recommendListActivity) {
        owner = recommendListActivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
