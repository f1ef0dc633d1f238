/*
 * Lets the user page through photos and delete them one at a time, then returns the remaining
 * list. The launch helper starts the screen from a Fragment when one is given, so the result goes
 * back to that Fragment, and otherwise from the Activity. photos is filled from the intent, and
 * each delete removes the current index, passes the list to the adapter and refreshes the
 * "n/total" title. When a single photo is left, delete closes the screen without removing it. Back
 * and the back icon also close the screen with RESULT_OK and the current list.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.component.uimodules.photoPicker.adapter.PreDeleteAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.photoPicker.view.PPViewPager;

import java.util.ArrayList;

import module.photopicker.R;

public class PreDeletePhotoActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ImageView backButton;
    private ImageView deleteButton;
    private PPViewPager viewPager;
    private PreDeleteAdapter adapter;
    private ArrayList<PhotoInfo> photos = new ArrayList<>();//当前显示图片
    private TextView titleView;
    private int currentPosition;

    public static void start(Context context, Fragment fragment, ArrayList<PhotoInfo> photos,  int currentPosition, int requestCode) {
        Intent intent = new Intent(context, PreDeletePhotoActivity.class);
        intent.putExtra("select_photo_list", photos);
        intent.putExtra("position", currentPosition);

        // With no fragment, context must be an Activity for the cast to work.
        if (fragment == null)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_delete_photo);
        initData();
        initViews();
        // The adapter is created only after initData, so it receives the filled list.
        adapter = new PreDeleteAdapter(this, photos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            photos.addAll((ArrayList<PhotoInfo>) intent.getSerializableExtra("select_photo_list"));
            currentPosition = intent.getIntExtra("position", 0);
        }
    }

    private void initViews() {
        backButton = (ImageView)findViewById(R.id.pp_iv_back);
        titleView= (TextView)findViewById(R.id.tv_title);
        deleteButton = (ImageView)findViewById(R.id.pp_iv_delete);
        viewPager= (PPViewPager) findViewById(R.id.vp_pager);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // initData must run first, because the title reads currentPosition and the size of photos.
        updateTitle();
    }

    private void updateTitle() {
        titleView.setText((currentPosition + 1) + "/" + photos.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pp_iv_back){
            finishWithResult();
        }else if (v.getId()==R.id.pp_iv_delete){
            // With one photo left, delete closes the screen and keeps that photo, so this path
            // never returns an empty list.
            if(photos.size()==1){
                finishWithResult();
                return;
            }
            // currentPosition is left unchanged. For example, deleting index 1 of 4 leaves 3
            // photos, and the title shows "2/3".
            photos.remove(currentPosition);
            adapter.setPhotos(photos);
            updateTitle();
        }
    }

    private void finishWithResult() {
        // The launching intent is reused, so its original extras go back to the caller with
        // "list".
        Intent intent = getIntent();
        intent.putExtra("list", photos);
        setResult(RESULT_OK, intent);
        finish();
    }
}
