/*
 * Handles a tap on a recommendation row: fetches the item from the activity's adapter and, if it
 * has a download URL, asks for confirmation with DownloadConfirmListener and DialogCancelListener
 * as the buttons. Items without a URL ignore the tap.
 */
package cn.sylatec.common.recommend;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.sylatec.common.model.RecommendItem;
import cn.sylatec.sso.util.AppUtil;

/**
 * 在推荐列表中每项点击后触发的监听事件
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendListActivity owner;

    ItemClickListener(RecommendListActivity recommendListActivity) {
        owner = recommendListActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RecommendItem item = (RecommendItem) owner.adapter.getItem(position);
        if (AppUtil.isNotEmpty(item.downloadUrl)) {
            AlertDialog.Builder adBuilder = new AlertDialog.Builder(owner);
            adBuilder.setTitle("提示").setMessage("您确定下载吗？").setIcon(android.R.drawable.ic_dialog_alert);
            adBuilder.setPositiveButton("确定", new DownloadConfirmListener(this, item)).setNegativeButton("取消", new DialogCancelListener(this)).show();
        }
    }
}
