package com.caldenex.oauth.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldenex.askxywy.R;

/**
 * Menu at the bottom of the screen for a new avatar: from the gallery, from the camera, or cancel.
 * The gallery and camera items go to the click listener given; cancel only closes the menu.
 */
public class AvatarPopupMenu extends PopupWindow implements View.OnClickListener {

    public AvatarPopupMenu(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_avatar_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        content.findViewById(R.id.tv_from_gallery).setOnClickListener(listener);
        content.findViewById(R.id.tv_from_camera).setOnClickListener(listener);
        content.findViewById(R.id.tv_avatar_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
