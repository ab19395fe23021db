/*
 * Closes the recommendation screen on click; RecommendListActivity.finish then plays its slide-out
 * animation.
 */
package cn.sylatec.common.recommend;

import android.view.View;

// 点击推荐列表界面的返回时效果
class BackClickListener implements View.OnClickListener {
    final RecommendListActivity owner;

    BackClickListener(RecommendListActivity recommendListActivity) {
        owner = recommendListActivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
