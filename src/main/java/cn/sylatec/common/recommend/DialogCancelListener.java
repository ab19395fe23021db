/*
 * Negative button of the download confirmation dialog; it does nothing, so the dialog closes and
 * no download starts.
 */
package cn.sylatec.common.recommend;

import android.content.DialogInterface;

/**
 * 点击取消时
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
	final ItemClickListener owner;

	DialogCancelListener(ItemClickListener itemClickListener) {
		this.owner = itemClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
