/*
 * Lets the user browse the media store's pictures folder by folder and build a selection capped at
 * maxCount. onCreate wires the views and builds both adapters around allPhotos, selectedPhotos and
 * folders, then starts PhotoFolderLoader, which answers through onFoldersLoaded. Those lists are
 * refilled in place rather than replaced, so the adapters keep seeing them. Grid checks go through
 * onPhotoChecked, and a preview's result replaces the selection or ends this screen.
 * setSelectState switches between the grid alone and the folder list over a mask.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.component.uimodules.photoPicker.adapter.FolderListAdapter;
import com.caldenex.component.uimodules.photoPicker.adapter.PhotoListAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoFolderInfo;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.component.uimodules.utils.FastClickUtil;
import com.caldenex.component.uimodules.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import module.photopicker.R;

/**
 * Picks up to "num" pictures (an intent extra, 9 when absent) from the media store's folders. The
 * grid shows one folder, "所有图片" first; the title opens the list of folders. Done returns the
 * selection under "list" with RESULT_OK; preview opens PhotoPreviewActivity on the selection.
 */
public class PhotoSelectActivity extends Activity implements PhotoFolderLoader.FolderLoadListener,
        PhotoListAdapter.OnPhotoCheckedListener, AdapterView.OnItemClickListener {

    /**
     * PHOTO shows only the grid; ALBUM adds the folder list and the mask over it.
     */
    public enum SelectState {
        PP_SELECT_STATE_PHOTO, PP_SELECT_STATE_ALBUM
    }

    /**
     * PhotoPreviewActivity.start asks for its result with this code.
     */
    private static final int REQUEST_PREVIEW = 1;

    SelectState selectState = SelectState.PP_SELECT_STATE_PHOTO;

    /**
     * The same list object is given to PhotoListAdapter, so adds and removes here are what the
     * grid shows as checked.
     */
    ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();

    /**
     * The grid's list. showFolder refills it in place and it is never reassigned.
     */
    ArrayList<PhotoInfo> allPhotos = new ArrayList<>();

    View contentView;

    /**
     * While it is 0, setSelectState leaves the folder list at its layout height.
     */
    int contentHeight;

    private int maxCount;
    private List<PhotoFolderInfo> folders = new ArrayList<>();
    private PhotoListAdapter photoAdapter;
    private FolderListAdapter folderAdapter;
    private TextView titleView;
    private TextView doneView;
    private TextView previewView;
    private ListView folderListView;
    private View maskView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_photo_select);
        // With no "num" extra, up to 9 pictures can be picked.
        maxCount = getIntent().getIntExtra("num", 9);

        contentView = findViewById(R.id.pp_layout_content);
        titleView = (TextView) findViewById(R.id.pp_tv_title);
        doneView = (TextView) findViewById(R.id.pp_tv_done);
        previewView = (TextView) findViewById(R.id.pp_tv_preview);
        folderListView = (ListView) findViewById(R.id.pp_lv_folder);
        maskView = findViewById(R.id.pp_view_mask);
        GridView photoGrid = (GridView) findViewById(R.id.pp_gv_photo);
        ImageView backView = (ImageView) findViewById(R.id.pp_iv_back);

        photoAdapter = new PhotoListAdapter(this, allPhotos, selectedPhotos,
                ScreenUtil.getDisplayMetrics(this).widthPixels);
        photoAdapter.setOnPhotoCheckedListener(this);
        photoGrid.setAdapter(photoAdapter);
        folderAdapter = new FolderListAdapter(this, folders);
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(this);

        backView.setOnClickListener(new BackClickListener(this));
        titleView.setOnClickListener(new ToggleStateClickListener(this));
        maskView.setOnClickListener(new PhotoStateClickListener(this));
        doneView.setOnClickListener(new DoneClickListener(this));
        previewView.setOnClickListener(new PreviewClickListener(this));
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

        // Starts with the folder list and mask hidden.
        setSelectState(this, SelectState.PP_SELECT_STATE_PHOTO);
        // With nothing selected, done and preview start disabled.
        updateSelectCount();
        // Runs after the adapters exist, because onFoldersLoaded notifies them; this activity is
        // passed as the load listener.
        new PhotoFolderLoader(this, this).execute();
    }

    /**
     * The album state shows the folder list, at most two thirds of the content high, over a dim
     * mask; the photo state hides both.
     */
    static void setSelectState(PhotoSelectActivity activity, SelectState state) {
        activity.selectState = state;
        boolean album = state == SelectState.PP_SELECT_STATE_ALBUM;
        // For example, a content height of 900 pixels gives the folder list 600.
        if (album && activity.contentHeight > 0) {
            activity.folderListView.getLayoutParams().height = activity.contentHeight * 2 / 3;
            activity.folderListView.requestLayout();
        }
        activity.folderListView.setVisibility(album ? View.VISIBLE : View.GONE);
        activity.maskView.setVisibility(album ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFoldersLoaded(List<PhotoFolderInfo> photoFolderInfo) {
        // Clearing and refilling keeps the list object the folder adapter holds.
        folders.clear();
        folders.addAll(photoFolderInfo);
        folderAdapter.notifyDataSetChanged();
        // With no folders the grid stays empty and the title keeps its layout text.
        if (!folders.isEmpty()) {
            showFolder(folders.get(0));
        }
    }

    private void showFolder(PhotoFolderInfo folder) {
        folderAdapter.setSelectedFolder(folder);
        folderAdapter.notifyDataSetChanged();
        titleView.setText(folder.getFolderName());
        allPhotos.clear();
        // A folder without a photo list leaves the grid empty.
        if (folder.getPhotoList() != null) {
            allPhotos.addAll(folder.getPhotoList());
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a folder also closes the folder list.
        showFolder(folders.get(position));
        setSelectState(this, SelectState.PP_SELECT_STATE_PHOTO);
    }

    /**
     * A check beyond the limit is refused with a toast; otherwise the photo joins or leaves the
     * selection and its mark follows.
     */
    @Override
    public void onPhotoChecked(int position, boolean isChecked, ImageView checkView) {
        // A click that FastClickUtil reports as a fast double click is dropped, leaving both the
        // selection and the mark unchanged.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        PhotoInfo photo = allPhotos.get(position);
        if (isChecked) {
            // For example, with maxCount 9 and 9 already selected, the toast shows and nothing
            // changes.
            if (selectedPhotos.size() >= maxCount) {
                Toast.makeText(this, getString(R.string.pp_select_max, maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
            selectedPhotos.add(photo);
            photo.setIsSelected(true);
            checkView.setImageResource(R.drawable.select_photo_selected);
        } else {
            // Removal goes by PhotoInfo equality, so a copy returned from the preview still
            // matches the grid's photo.
            selectedPhotos.remove(photo);
            photo.setIsSelected(false);
            checkView.setImageResource(R.drawable.select_photo_deselected);
        }
        updateSelectCount();
    }

    private void updateSelectCount() {
        int count = selectedPhotos.size();
        String done = getString(R.string.finish);
        // For example, 3 of 9 selected shows the finish text followed by "(3/9)".
        doneView.setText(count > 0 ? done + "(" + count + "/" + maxCount + ")" : done);
        doneView.setEnabled(count > 0);
        previewView.setEnabled(count > 0);
    }

    /**
     * The preview hands back the selection it ended with; "finish" there also finishes here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled preview and missing data are ignored.
        if (requestCode != REQUEST_PREVIEW || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<PhotoInfo> returned = (ArrayList<PhotoInfo>) data.getSerializableExtra("list");
        // A result without a list keeps the current selection.
        if (returned != null) {
            selectedPhotos.clear();
            selectedPhotos.addAll(returned);
        }
        // "finish" in the preview returns the selection straight to this screen's caller. Any
        // other value stays here and redraws the grid.
        if ("finish".equals(data.getStringExtra("finish_or_back"))) {
            Intent intent = getIntent();
            intent.putExtra("list", selectedPhotos);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // The adapter is handed the same list object again after it was refilled in place.
        photoAdapter.setSelectedPhotos(selectedPhotos);
        photoAdapter.notifyDataSetChanged();
        updateSelectCount();
    }
}
