/*
 * Shows a pager of photos and lets the user tick or untick each one, returning the resulting
 * selection to the caller. The photo list comes from the intent, or from ObjectStore under the
 * given file name when the intent has none. selectList starts with the caller's selected photos
 * and is kept in step with each photo's selected flag by the select toggle, which also refreshes
 * the check icon and the "finish (n/num)" label. onCreate must load data before building views,
 * listeners and the adapter, because the adapter, the title and the icon all read showList. Back,
 * the back icon and the indicator all end the screen with RESULT_OK and the selection list.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.component.uimodules.photoPicker.adapter.PhotoPreviewAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPViewPager;

import java.util.ArrayList;
import java.util.List;

import module.photopicker.R;
import app.storage.ObjectStore;

/**
 * 预览已选中的图，包含选中功能
 */
public class PhotoPreviewDeleteActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private RelativeLayout titlebar;
    private TextView tvTitle;
    private PPViewPager vpPager;
    private PhotoPreviewAdapter adapter;
    private ArrayList<PhotoInfo> selectList = new ArrayList<>();
    private TextView tv_indicator;
    private TextView cb_select;
    private ArrayList<PhotoInfo> showList;
    private ImageView iv_back;
    private int currentPosition = 0;
    private int num;
    private int position;

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances, and context must
     * be an Activity; the result comes back with request code 1.
     */
    public static void start(Context context, List<PhotoInfo> selectList,List<PhotoInfo> showList, int num, int position, String fileName) {
        Intent intent = new Intent(context, PhotoPreviewDeleteActivity.class);
        intent.putExtra("select_photo_list", (ArrayList<PhotoInfo>) selectList);
        intent.putExtra("show_photo_list", (ArrayList<PhotoInfo>) showList);
        intent.putExtra("num", num);
        intent.putExtra("position", position);
        intent.putExtra("file_name", fileName);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    private void initViews() {
        titlebar = (RelativeLayout) findViewById(R.id.titlebar);
        iv_back = (ImageView) findViewById(R.id.pp_iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_indicator = (TextView) findViewById(R.id.pp_tv_indicator);
        // The indicator starts hidden, but setFinishLabel still keeps its text current.
        tv_indicator.setVisibility(View.GONE);
        cb_select = (TextView) findViewById(R.id.pp_cb_select);
        vpPager = (PPViewPager) findViewById(R.id.vp_pager);
    }

    private void updateFinishLabel() {
        if (selectList == null) {
            return;
        }
        int count = selectList.size();
        setFinishLabel(count);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The select_photo_list extra must be present, since ArrayList.addAll throws
            // NullPointerException on null.
            selectList.addAll((ArrayList<PhotoInfo>) intent.getSerializableExtra("select_photo_list"));
            // num is only used as the limit shown in the finish label and defaults to 3.
            num = intent.getIntExtra("num", 3);
            position = intent.getIntExtra("position", 0);
            fileName = intent.getStringExtra("file_name");
            showList = (ArrayList<PhotoInfo>) intent.getSerializableExtra("show_photo_list");
            // The stored list is read only when no list came in the intent and a file name was
            // given.
            if (showList == null && fileName != null)
                showList = (ArrayList<PhotoInfo>) ObjectStore.readObject(fileName);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult("back");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pp_iv_back) {
            finishWithResult("finish");
        } else if (v.getId() == R.id.pp_tv_indicator) {
            finishWithResult("finish");
        } else if (v.getId() == R.id.pp_cb_select) {
            // The toggle acts on the page last reported by onPageSelected and flips the photo's
            // own flag, so the adapter and refreshSelection see the change through the shared
            // PhotoInfo object.
            PhotoInfo photoInfo = showList.get(currentPosition);

            if (!photoInfo.isSelected()) {
                this.selectList.add(photoInfo);
                photoInfo.setIsSelected(true);
            } else {
                // remove drops the first element equal to the photo according to PhotoInfo.equals.
                this.selectList.remove(photoInfo);
                photoInfo.setIsSelected(false);
            }
            // The icon is refreshed first, then the count, so both reflect the toggle just made.
            refreshSelection(currentPosition);
            updateFinishLabel();
        }
    }

    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or findViewById returns null.
        setContentView(R.layout.pp_activity_photo_preview);
        initData();
        initViews();
        bindListeners();
        bindingData();
    }

    private void bindingData() {
        adapter = new PhotoPreviewAdapter(this, showList);
        vpPager.setAdapter(adapter);
        // The pager opens at the requested page, and the icon and title are drawn for that same
        // index.
        vpPager.setCurrentItem(position);
        refreshSelection(position);
        updateFinishLabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectList.clear();
    }

    /**
     * For example, 2 selected with num 3 gives the finish text followed by "(2/3)"; with 0
     * selected only the finish text is shown.
     */
    private void setFinishLabel(int selectCount) {
        String info = "";
        if (selectCount > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(String.valueOf(selectCount));
            sb.append("/");
            sb.append(num);
            sb.append(")");
            info = sb.toString();
        }

        tv_indicator.setText(getResources().getString(R.string.finish) + info);
    }

    private void bindListeners() {
        vpPager.addOnPageChangeListener(this);
        iv_back.setOnClickListener(this);
        cb_select.setOnClickListener(this);
        tv_indicator.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        refreshSelection(position);
    }

    /**
     * 刷新选中状态和标题
     */
    private void refreshSelection(int position) {
        // setCompoundDrawables uses each drawable's own bounds, so the bounds are set to the
        // minimum size, or the icon would not be drawn at a usable size.
        Drawable uncheck = getResources().getDrawable(R.drawable.select_photo_deselected);
        Drawable checked = getResources().getDrawable(R.drawable.select_photo_selected);
        uncheck.setBounds(0, 0, uncheck.getMinimumWidth(), uncheck.getMinimumHeight());
        checked.setBounds(0, 0, checked.getMinimumWidth(), checked.getMinimumHeight());

        // For example, position 0 in a list of 5 shows "1/5".
        tvTitle.setText((position + 1) + "/" + showList.size());
        if (showList.get(position).isSelected()) {
            cb_select.setCompoundDrawables(checked, null, null, null);
        } else {
            cb_select.setCompoundDrawables(uncheck, null, null, null);
        }
    }

    // the result is always tagged "delete", whatever triggered it
    private void finishWithResult(String finishOrBack) {
        // The launching intent is reused, so its original extras go back to the caller along with
        // "list".
        Intent intent = getIntent();
        intent.putExtra("list", selectList);
        intent.putExtra("finish_or_back", "delete");
        setResult(RESULT_OK, intent);
        finish();
    }
}
