/*
 * ApiTask subclass that loads the recommendation list for one product ID in the background through
 * RecommendListLoader. doInBackground forwards its String parameters to loadRecommendList, which
 * first runs the superclass's background step and queries the loader only when that left status
 * null.
 */
package cn.sylatec.common.task;

import cn.sylatec.common.loader.RecommendListLoader;
import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.task.ApiCallback;
import cn.sylatec.sso.task.ApiTask;
import cn.sylatec.sso.util.ApiException;

import java.util.List;

/**
 * 推荐列表请求异步
 */
public class RecommendListTask extends ApiTask {
	private RecommendListLoader listLoader;

	public RecommendListTask(ApiCallback callback, RecommendListLoader listLoader) {
		super(callback);
		this.listLoader = listLoader;
	}

	protected List loadRecommendList(String... productIds) {
		super.doInBackground(productIds);
		if (this.status == null) {
			try {
				// Only the first parameter is used, parsed as an int product ID.
				int productId = Integer.parseInt(productIds[0]);
				return this.listLoader.getRecommendList(productId);
			} catch (ApiException e) {
				e.printStackTrace();
				// An ApiException becomes the task's status with its code and message, and the
				// method returns null.
				status = new ApiStatus(e.getCode(), e.getMessage());
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadRecommendList((String[]) params);
	}
}
