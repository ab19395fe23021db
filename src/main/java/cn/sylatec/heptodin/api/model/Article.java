/*
 * Article model with two parsers. fromJson fills the detail fields from one object, with body as a
 * string array; listFromJson reads the summary fields of each entry in the "articles" array and
 * stores "rowcount" in the given Pager. Both throw ApiException with the network-retry status
 * message and code when given null JSON.
 */
package cn.sylatec.heptodin.api.model;

import cn.sylatec.sso.model.ApiStatus;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Article implements Serializable {

    /**
     * List entries set only id, title, articleDate, description, imagePath, firstImage and
     * commentCount. Detail parsing sets only author, pubDate, body, title, source, pmid, eid and
     * status, so the other fields stay null or 0.
     */
    public String id;
    public String title;
    public String articleDate;
    public String description;
    public String imagePath;
    public String firstImage;
    public int commentCount;
    public String eid;
    public String pubDate;
    public String source;
    public String author;
    public String[] body;
    public String pmid;
    public int status;

    public static Article fromJson(JSONObject jsonObject) throws ApiException {
        Article result;
        if (jsonObject == null) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        } else {
            result = new Article();
            result.author=AppUtil.getString(jsonObject,"author");
            result.pubDate=AppUtil.getString(jsonObject,"pubDate");
            result.body=AppUtil.toStringArray(AppUtil.getJSONArray(jsonObject, "body"));
            result.title=AppUtil.getString(jsonObject,"title");
            result.source=AppUtil.getString(jsonObject,"source");
            result.pmid=AppUtil.getString(jsonObject,"pmid");
            result.eid=AppUtil.getString(jsonObject,"eid");
            result.status=AppUtil.getInt(jsonObject,"status");
        }
        return result;
    }

    public static List listFromJson(JSONObject jsonObject, Pager pager) throws ApiException {
        if (jsonObject == null) {
            ApiStatus status = ApiStatus.fromCode(ApiStatus.CODE_NETWORK_RETRY);
            throw new ApiException(status.getMessage(), status.getCode());
        }
        // The total is stored before the entries are read, so the caller's Pager holds this
        // response's total.
        pager.setTotal(AppUtil.getInt(jsonObject, "rowcount"));
        List<Article> list;
        Article article;
        JSONArray array = AppUtil.getJSONArray(jsonObject, "articles");
        list = new ArrayList<Article>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = AppUtil.getObjectAt(array, i);
            article = new Article();
            // JSON keys are read as spelled here and differ from the field names, e.g. "imgpath"
            // and "comrowcount"; renaming a field leaves its key unchanged.
            article.id = AppUtil.getString(o, "id");
            article.title = AppUtil.getString(o, "titile");
            article.articleDate = AppUtil.getString(o, "articleDate");
            article.description = AppUtil.getString(o, "description");
            article.imagePath = AppUtil.getString(o, "imgpath");
            article.firstImage = AppUtil.getString(o, "firstImg");
            article.commentCount = AppUtil.getInt(o, "comrowcount");
            list.add(article);
        }
        return list;
    }
}
