/*
 * One entry of the recommended-product list; parseList walks the "data" array of a response object
 * and builds an item for each element from its name, desc, iconPath, downloadUrl and position
 * keys.
 */
package cn.sylatec.common.model;

import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 产品推荐实体类，由接口返回的Json列表中的每一项解析而来
 */
public class RecommendItem implements Serializable {

	public String name;
	public String description;
	public String iconPath;
	public String downloadUrl;
	
	public int position;

	public static List parseList(JSONObject jsonObject) {
		List list = new ArrayList();
		// The loop reads dataArray.length(), so the value returned for "data" must be non-null; an
		// empty array yields an empty list.
		JSONArray dataArray = AppUtil.getJSONArray(jsonObject, "data");
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject object = AppUtil.getJSONObject(dataArray, i);
			RecommendItem item = new RecommendItem();
			item.name = AppUtil.getString(object, "name");
			item.description = AppUtil.getString(object, "desc");
			item.iconPath = AppUtil.getString(object, "iconPath");
			item.downloadUrl = AppUtil.getString(object, "downloadUrl");
			item.position = AppUtil.getInt(object, "position");
			
			list.add(item);
		}

		return list;
	}
}
