/*
 * Builds a row of choice items inside an inflated container and tracks which item shows a check
 * mark. addItem inflates each item, tags it with a ChoiceTag and gives it an ItemClickListener.
 * That listener reads the tag, the selectedView field and the listener field to move the check
 * mark and report the chosen title through OnChoiceListener.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

public class ChoiceList {
    /**
     * The container is inflated without a parent, so callers place getView() into their own
     * layout.
     */
    public ChoiceList(Context context, ChoiceList.OnChoiceListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_choice_list, null, false);
    }

    public interface OnChoiceListener {
        public void onItemSelected(String key);
    }

    public ViewGroup getView() {
        return container;
    }

    /**
     * The item that shows the check mark. addItem sets it for each item added with show_check
     * true, so the last such call wins, and ItemClickListener moves it.
     */
    View selectedView;

    /**
     * The selectable argument is stored in the tag's selected field, and only items with it true
     * react to clicks. The title doubles as the key passed to onItemSelected, so that key may be
     * null.
     */
    public void addItem(String title, String subtitle, int resId, boolean show_check, boolean selectable) {
        View item = inflateItem(R.layout.item_choice_list);
        ChoiceTag tag = new ChoiceTag();
        tag.selected = selectable;
        item.setTag(tag);
        if (title != null) {
            ((TextView) item.findViewById(R.id.key)).setText(title);
        } else {
            ((TextView) item.findViewById(R.id.key)).setText("");
        }

        if (subtitle != null) {
            ((TextView) item.findViewById(R.id.description)).setText(subtitle);
        } else {
            ((TextView) item.findViewById(R.id.description)).setText("");
        }

        ImageView icon = (ImageView) item.findViewById(R.id.image);
        icon.setImageResource(resId);
        if (show_check) {
            item.findViewById(R.id.check).setVisibility(View.VISIBLE);
            selectedView = item;
        } else {
            item.findViewById(R.id.check).setVisibility(View.GONE);
        }
        item.setOnClickListener(new ItemClickListener(this, title));
    }

    /**
     * Width 0 with weight 1 gives items equal shares in a horizontal LinearLayout. Items are
     * appended, so they appear in call order.
     */
    private View inflateItem(int id) {
        View item = LayoutInflater.from(context).inflate(id, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        item.setLayoutParams(params);
        container.addView(item);
        return item;
    }

    public class ChoiceTag {
        public boolean selected;
    }

    private ViewGroup container;
    OnChoiceListener listener;
    private Context context;
}
