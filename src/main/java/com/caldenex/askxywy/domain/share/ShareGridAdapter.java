/*
 * Builds the share grid items from four show flags and keeps only the enabled entries, in
 * iconResIds order, so a hidden entry shifts the later ones forward. Labels and icons are parallel
 * lists indexed by grid position.
 */
package com.caldenex.askxywy.domain.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

import java.util.ArrayList;
import java.util.List;

public class ShareGridAdapter extends BaseAdapter {

    /**
     * Fixed icon order; index i matches the i-th show flag in the constructor.
     */
    private int[] iconResIds = {R.drawable.share_icon_wechat, R.drawable.share_icon_moments, R.drawable.share_icon_qq, R.drawable.share_icon_weibo
        };

    private Context context;
    private List<String> labels = new ArrayList<String>();
    private List<Integer> icons = new ArrayList<Integer>();
    private boolean showFirstOption;
    private boolean showSecondOption;
    private boolean showQqOption;
    private boolean showWeiboOption;

    public ShareGridAdapter(
            Context context,boolean showFirstOption, boolean showSecondOption, boolean showQqOption, boolean showWeiboOption) {
        this.context = context;
        this.showFirstOption = showFirstOption;
        this.showSecondOption = showSecondOption;
        this.showQqOption = showQqOption;
        this.showWeiboOption = showWeiboOption;
        // Each flag appends one label and one icon together, so both lists stay the same length.
        // For example, with only the QQ flag false there are three items, and the fourth icon sits
        // at position 2.
        if(showFirstOption){labels.add("");icons.add(iconResIds[0]);}
        if(showSecondOption){labels.add("");icons.add(iconResIds[1]);}
        if(showQqOption){labels.add("QQ");icons.add(iconResIds[2]);}
        if(showWeiboOption){labels.add("");icons.add(iconResIds[3]);}
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than an item object, the same value as getItemId.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On the first use of a row view, inflates its child views and caches them in a
        // ViewHolder; recycled views reuse that tag, so the lookups happen once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_share_grid, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_item_icon);
            holder.label = (TextView) convertView.findViewById(R.id.tv_share_label);
            holder.container = (LinearLayout) convertView.findViewById(R.id.share_item_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setBackgroundResource(icons.get(position));
        holder.label.setText(labels.get(position));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView label;
        private LinearLayout container;
    }
}
