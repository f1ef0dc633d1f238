/*
 * Shows a list of PhotoInfo in a swipeable pager and, in selectable mode, lets the user toggle
 * each picture in or out of a selection that is handed back as the activity result. Both start
 * methods pack the lists into the intent, and onCreate unpacks them. Two pieces of state move
 * together on every toggle: selectList and the isSelected flag of each shown photo. The page
 * callbacks keep currentPosition current, and refresh redraws the title, the finish count and the
 * selection mark from these.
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
import android.widget.TextView;

import com.caldenex.component.uimodules.photoPicker.adapter.PhotoPreviewAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPViewPager;

import java.util.ArrayList;
import java.util.List;

import app.storage.ObjectStore;
import module.photopicker.R;

/**
 * Pages through pictures. Opened from the picker it can select and unselect them and returns the
 * selection under "list", with "finish_or_back" telling whether the user pressed finish or went
 * back; opened on a plain list (network pictures) it only shows them.
 */
public class PhotoPreviewActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Starts as the intent's select list. Photos are added and removed here on each toggle.
     * Because PhotoInfo equality compares path and address, remove and contains work on
     * deserialized copies, not only on the same objects.
     */
    private ArrayList<PhotoInfo> selectList = new ArrayList<>();
    /**
     * Comes from the intent or from the stored file. It is never null after onCreate, so later
     * code only checks whether it is empty.
     */
    private ArrayList<PhotoInfo> showList;
    private boolean selectable;
    private int position;
    /**
     * Index of the page on screen. It is set in onCreate and onPageSelected, and read by onClick
     * and refresh to find the photo to toggle or mark.
     */
    private int currentPosition;
    private TextView titleView;
    private TextView indicatorView;
    private TextView selectView;
    private PPViewPager pager;

    /**
     * Shows the pictures only, from the first one.
     */
    public static void start(Context context, List<PhotoInfo> photos) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        // Copied into an ArrayList because putExtra needs a Serializable list and ArrayList is
        // one.
        intent.putExtra("show_photo_list", new ArrayList<>(photos));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows showList (allList when showList is empty) from position, with selectList selected.
     * With a fileName the shown list goes through that file instead of the intent. The result
     * comes back with request code 1.
     */
    public static void start(Activity context, List<PhotoInfo> selectList, List<PhotoInfo> showList,
                             List<PhotoInfo> allList, int position, String fileName) {
        // For example, an empty showList with a 30-photo allList shows all 30 pictures.
        ArrayList<PhotoInfo> shown = new ArrayList<>(showList != null && !showList.isEmpty() ? showList : allList);
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("select_photo_list", new ArrayList<>(selectList));
        // The file name is sent only when the write reports success. A failed write falls back to
        // sending the list in the intent, so the preview still gets its pictures.
        if (fileName != null && ObjectStore.writeObject(fileName, shown)) {
            intent.putExtra("file_name", fileName);
        } else {
            intent.putExtra("show_photo_list", shown);
        }
        intent.putExtra("position", position);
        // True makes the select and finish views visible and makes finishWithResult set a result.
        intent.putExtra("selectable", true);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_photo_preview);
        Intent intent = getIntent();
        // Null when opened through the plain start, which sends no selection.
        ArrayList<PhotoInfo> selected = (ArrayList<PhotoInfo>) intent.getSerializableExtra("select_photo_list");
        if (selected != null) {
            selectList.addAll(selected);
        }
        showList = (ArrayList<PhotoInfo>) intent.getSerializableExtra("show_photo_list");
        String fileName = intent.getStringExtra("file_name");
        // The file is read only when the intent carries no list. A read that yields null still
        // ends as an empty list below.
        if (showList == null && fileName != null) {
            showList = (ArrayList<PhotoInfo>) ObjectStore.readObject(fileName);
        }
        if (showList == null) {
            showList = new ArrayList<>();
        }
        selectable = intent.getBooleanExtra("selectable", false);
        position = intent.getIntExtra("position", 0);
        // Selection marks are recomputed from selectList by equality. A shown photo with the same
        // path and address as a selected one is marked, even though it is a different object after
        // passing through the intent.
        for (PhotoInfo photo : showList) {
            photo.setIsSelected(selectList.contains(photo));
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        indicatorView = (TextView) findViewById(R.id.pp_tv_indicator);
        selectView = (TextView) findViewById(R.id.pp_cb_select);
        pager = (PPViewPager) findViewById(R.id.vp_pager);
        ImageView backView = (ImageView) findViewById(R.id.pp_iv_back);
        backView.setOnClickListener(this);
        indicatorView.setOnClickListener(this);
        selectView.setOnClickListener(this);
        indicatorView.setVisibility(selectable ? View.VISIBLE : View.GONE);
        selectView.setVisibility(selectable ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PhotoPreviewAdapter(this, showList));
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(position);
        // Set directly so the refresh below has the starting page, without relying on the pager
        // reporting it through onPageSelected.
        currentPosition = position;
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pp_iv_back) {
            finishWithResult("back");
        } else if (v.getId() == R.id.pp_tv_indicator) {
            finishWithResult("finish");
        } else if (v.getId() == R.id.pp_cb_select && !showList.isEmpty()) {
            PhotoInfo photo = showList.get(currentPosition);
            if (photo.isSelected()) {
                selectList.remove(photo);
                photo.setIsSelected(false);
            } else {
                selectList.add(photo);
                photo.setIsSelected(true);
            }
            refresh();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult("back");
    }

    private void finishWithResult(String finishOrBack) {
        // In plain show mode no result is set, so the caller gets the default cancelled result.
        if (selectable) {
            // Reusing the launching intent returns its extras along with the new list.
            Intent intent = getIntent();
            intent.putExtra("list", selectList);
            intent.putExtra("finish_or_back", finishOrBack);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void refresh() {
        // With no pictures the title is blanked, and the finish text and mark are left as they
        // are.
        if (showList.isEmpty()) {
            titleView.setText("");
            return;
        }
        // For example, currentPosition 2 of 5 pictures shows "3/5".
        titleView.setText((currentPosition + 1) + "/" + showList.size());
        int count = selectList.size();
        // The count is appended only when something is selected; for example, three selected gives
        // the finish text followed by "(3)".
        indicatorView.setText(getString(R.string.finish) + (count > 0 ? "(" + count + ")" : ""));
        Drawable mark = getResources().getDrawable(showList.get(currentPosition).isSelected()
                ? R.drawable.select_photo_selected : R.drawable.select_photo_deselected);
        // setCompoundDrawables draws a drawable at its own bounds, so without setBounds the mark
        // would have no size.
        mark.setBounds(0, 0, mark.getMinimumWidth(), mark.getMinimumHeight());
        selectView.setCompoundDrawables(mark, null, null, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
