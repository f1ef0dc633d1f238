/*
 * Builds a tab item from the tab_icon_view layout: an icon, a title and a new-message marker that
 * starts hidden. Styled attributes are read into fields first; then the layout is inflated, and
 * applyStyle sets the padding, backgrounds, icon, text and colours from them. After construction,
 * setIconStatus switches the icon and title colour between disabled, selected and normal, and
 * setHaveMessageIconVisibility shows or hides the marker. The useSelectedState flag decides
 * whether the selected drawables and colour list replace the normal ones.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.Logger;

public class TabIconView extends LinearLayout{

    int paddingHorizontal;
    int paddingVertical;
    int iconSize;
    int iconMargin;

    LayoutInflater inflater;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams iconLayoutParams;

    Context context;
    TextView titleView;
    ImageView iconView;
    ImageView messageIconView;

    Drawable backgroundDrawable;
    Drawable focusedDrawable;
    Drawable selectedBackgroundDrawable;
    Drawable normalDrawable;
    Drawable disabledDrawable;
    Drawable selectedDrawable;
    String text;
    int textColor;
    int selectedTextColor;
    /**
     * Any value other than 0 counts as enabled. It starts at 1 and changes only through
     * setIconStatus; applyStyle does not read it.
     */
    int iconStatus = 1;//记录图标状态
    ColorStateList textColorStateList;
    float textSize;
    boolean useSelectedState;

    public TabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes must be read before inflation and applyStyle, because both use the fields
        // filled here.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabIconView, 0, 0);
        readAttributes(a);
        a.recycle();

        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tab_icon_view, this, true);

        titleView = (TextView) findViewById(R.id.textView);
        iconView = (ImageView) findViewById(R.id.iconView);
        messageIconView = (ImageView) findViewById(R.id.haveMessageImageView);

        layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        iconLayoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();

        applyStyle();
    }

    private void applyStyle(){
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // The selected background and icon apply only when useSelectedState is set and that
        // drawable was given; otherwise the normal ones are used, and they are null if their
        // attribute was absent.
        setBackgroundDrawable(( useSelectedState && selectedBackgroundDrawable != null ) ? selectedBackgroundDrawable : backgroundDrawable);
        iconView.setBackgroundDrawable((useSelectedState && selectedDrawable != null)?selectedDrawable:normalDrawable);
        //没有文字时不显示tab名
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(GONE);
        }else{
            titleView.setVisibility(VISIBLE);
        }
        titleView.setText(text);
        // textSize stays 0 when its attribute is absent, which keeps the layout's own text size.
        if (textSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if(useSelectedState && textColorStateList != null){
            titleView.setTextColor(textColorStateList);
        }else{
            titleView.setTextColor(textColor);
        }
        // The marker always starts hidden; only setHaveMessageIconVisibility can show it.
        messageIconView.setVisibility(GONE);
    }

    public int getIconStatus() {
        return iconStatus;
    }

    /**
     * 控制消息图标的显示状态
     */
    public void setHaveMessageIconVisibility(int visibility) {
        messageIconView.setVisibility(visibility);
    }

    /**
     * 设置 底部ICON 的显示状态
     * @param iconStatus 设置 icon的状态 0:显示不可用图标 其他:显示正常图标
     */
    public void setIconStatus(int iconStatus) {
        // Example: with useSelectedState true, 0 shows disabledDrawable with selectedTextColor,
        // and 1 shows selectedDrawable with the colour list if one was given.
        this.iconStatus = iconStatus;
        //判断图标的显示图片
        if (iconStatus == 0) {
            iconView.setBackgroundDrawable(disabledDrawable);
            titleView.setTextColor(selectedTextColor);
        } else if (useSelectedState) {
            iconView.setBackgroundDrawable(selectedDrawable);
            if (textColorStateList != null) {
                titleView.setTextColor(textColorStateList);
            } else {
                titleView.setTextColor(textColor);
            }
        } else {
            iconView.setBackgroundDrawable(normalDrawable);
            titleView.setTextColor(textColor);
        }
    }


    /**
     * Visits only the attributes actually set, by position in R.styleable.TabIconView. An absent
     * attribute leaves its field at 0, null or false, so the dp and sp defaults passed below do
     * not apply to attributes left out of the XML.
     */
    private void readAttributes(TypedArray a){
        Logger.log("TabIconView", "reading costumed params");
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attr = a.getIndex(i);
            switch (attr)
            {
                case 0:
                    // Drawable attributes are read as resource ids and resolved through
                    // getResources().
                    backgroundDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 1:
                    focusedDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 2:
                    selectedBackgroundDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 3:
                    normalDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 4:
                    disabledDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 5:
                    selectedDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 6:
                    paddingHorizontal = a.getDimensionPixelSize(attr, DensityUtil.dpToPx(5.0F));
                    break;
                case 7:
                    paddingVertical = a.getDimensionPixelSize(attr, DensityUtil.dpToPx(5.0F));
                    break;
                case 8:
                    iconSize = a.getDimensionPixelSize(attr, DensityUtil.dpToPx(30.0F));
                    break;
                case 9:
                    iconMargin = a.getDimensionPixelSize(attr, DensityUtil.dpToPx(10.0F));
                    break;
                case 10:
                    useSelectedState = a.getBoolean(attr, false);
                    break;
                case 11:
                    text = a.getString(attr);
                    break;
                case 12:
                    textColor = a.getColor(attr, 0);
                    break;
                case 13:
                    selectedTextColor = a.getColor(attr, 0);
                    break;
                case 14:
                    textColorStateList = a.getColorStateList(attr);
                    break;
                case 15:
                    // Stored in pixels; applyStyle passes it with COMPLEX_UNIT_PX to match.
                    textSize = a.getDimensionPixelSize(attr, DensityUtil.spToPx(12.0F));
                    break;
            }
        }
    }

}
