/*
 * Binds a list of RecommendItem objects to rows. The count and the items come straight from the
 * stored list. getView fills one inflated row for each position with the item's name and
 * description, and starts an icon load through AsyncImageLoader.
 */
package cn.sylatec.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylatec.common.R;
import cn.sylatec.common.component.AsyncImageLoader;
import cn.sylatec.common.model.RecommendItem;

import java.util.List;

/**
 * Rows of recommended apps: icon, name and description.
 */
public class RecommendListAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is a raw list. Every element must be a RecommendItem, or the cast in getView throws.
     */
    private List list;
    private LayoutInflater inflater;

    public RecommendListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Its texts are overwritten below and a new icon load
        // is started for it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommend_list_item, parent, false);
        }
        RecommendItem item = (RecommendItem) list.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.recommend_item_icon);
        ((TextView) convertView.findViewById(R.id.recommend_item_name)).setText(item.name);
        ((TextView) convertView.findViewById(R.id.recommend_item_desc)).setText(item.description);
        // The loader shows the icon as the view's background once it has it.
        new AsyncImageLoader().display(context, icon, item.iconPath);
        return convertView;
    }
}
