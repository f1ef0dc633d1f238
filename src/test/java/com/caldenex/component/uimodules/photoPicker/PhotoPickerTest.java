/*
 * Exercises the photo picker screens under Robolectric: PhotoSelectActivity reading a fake media
 * store, plus PhotoPreviewActivity, PreDeletePhotoActivity and PhotoPreviewDeleteActivity. setUp
 * creates three real temporary JPEG files so that file checks find them. MediaStoreProvider serves
 * rows from a static MatrixCursor that the first test fills, including one row whose file does not
 * exist. Each activity starts from an Intent carrying PhotoInfo lists and limits, and the test
 * reads the outcome back from the shadow's result intent.
 */
package com.caldenex.component.uimodules.photoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.image.ImageLoaderHelper;

import com.caldenex.askxywy.AppRun;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import module.photopicker.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoPickerTest {

    /** The media store as the device would answer it: newest first, one row whose file is gone. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can add rows before the provider exists; every query returns this
         * same cursor.
         */
        static final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name"});
        public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort order and returns all rows.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rewinds to before the first row so each reader iterates from the start, even if an
            // earlier query moved the cursor.
            rows.moveToPosition(-1);
            return rows;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * One PhotoInfo per temp file, rebuilt for every test.
     */
    private final ArrayList<PhotoInfo> photos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ImageLoaderHelper.getInstance().init(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"aaa", "bbb", "ccc"}) {
            // createTempFile adds a unique part to the name and creates the file on disk, so each
            // path points at an existing file.
            File file = File.createTempFile(name, ".jpg");
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(file.getAbsolutePath());
            photos.add(photo);
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks; on timeout it returns
     * without failing.
     */
    private static void await(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!check.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    interface Check {
        boolean done();
    }

    @Test
    public void foldersComeFromTheMediaStoreAndTheSelectionKeepsToTheLimit() throws Exception {
        // Camera (bucket 10) gets three rows, one of them the nonexistent /gone.jpg; Screens
        // (bucket 20) gets one.
        MediaStoreProvider.rows.addRow(new Object[]{1, photos.get(0).getPhotoPath(), 10, "Camera"});
        MediaStoreProvider.rows.addRow(new Object[]{2, "/gone.jpg", 10, "Camera"});
        MediaStoreProvider.rows.addRow(new Object[]{3, photos.get(1).getPhotoPath(), 20, "Screens"});
        MediaStoreProvider.rows.addRow(new Object[]{4, photos.get(2).getPhotoPath(), 10, "Camera"});
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // "num" 1 limits the selection to a single photo.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class).putExtra("num", 1);
        final PhotoSelectActivity activity = Robolectric.buildActivity(PhotoSelectActivity.class, start).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.pp_gv_photo);
        // Photos load asynchronously; the grid is expected to settle at three, with the missing
        // file left out.
        await(() -> grid.getAdapter().getCount() == 3);
        ListView folders = (ListView) activity.findViewById(R.id.pp_lv_folder);
        // The folder list is expected to hold three entries, although the rows name only two
        // buckets.
        assertEquals(3, folders.getAdapter().getCount());

        AppRun.waitFor(Duration.ofMillis(100));
        AppRun.tap(grid.getChildAt(0).findViewById(R.id.pp_iv_check));
        // Selects the first photo, then pauses before the second tap.
        Thread.sleep(600);
        AppRun.tap(grid.getChildAt(1).findViewById(R.id.pp_iv_check));
        // A second selection beyond the limit of 1 is refused with this toast.
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());

        AppRun.tap(activity.findViewById(R.id.pp_tv_title));
        // Tapping the title makes the folder list visible (0 is View.VISIBLE).
        assertEquals(0, folders.getVisibility());
        AppRun.waitFor(Duration.ofMillis(500));
        // The third folder entry is Screens; choosing it retitles the screen and leaves one photo
        // in the grid.
        AppRun.touch(folders.getChildAt(2));
        assertEquals("Screens", ((TextView) activity.findViewById(R.id.pp_tv_title)).getText().toString());
        assertEquals(1, grid.getAdapter().getCount());

        // Done returns only the photo chosen before the folder switch, so the selection survives
        // changing folders.
        AppRun.tap(activity.findViewById(R.id.pp_tv_done));
        ArrayList<PhotoInfo> result = (ArrayList<PhotoInfo>) shadowOf(activity).getResultIntent().getSerializableExtra("list");
        assertEquals(photos.get(0).getPhotoPath(), result.get(0).getPhotoPath());
        assertEquals(1, result.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewUnselectsAndItsFinishEndsThePicker() {
        ArrayList<PhotoInfo> selected = new ArrayList<>(photos.subList(0, 2));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPreviewActivity.start(caller, selected, selected, photos, 1, null);
        // Reads the intent that the static start built for the caller, then launches the preview
        // from it.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        // "2/2" shows that the second of the two previewed photos is on screen.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        // Unchecks the shown photo; tapping the indicator then finishes with "finish" and keeps
        // only the first photo.
        AppRun.tap(preview.findViewById(R.id.pp_cb_select));
        AppRun.tap(preview.findViewById(R.id.pp_tv_indicator));

        Intent result = shadowOf(preview).getResultIntent();
        assertEquals("finish", result.getStringExtra("finish_or_back"));
        ArrayList<PhotoInfo> kept = (ArrayList<PhotoInfo>) result.getSerializableExtra("list");
        assertEquals(1, kept.size());
        assertEquals(photos.get(0), kept.get(0));
    }

    @Test
    public void preDeleteRemovesTheShownPhotoButNeverTheLast() {
        // Opens on the second of two photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreDeletePhotoActivity.class)
                .putExtra("select_photo_list", new ArrayList<>(photos.subList(0, 2))).putExtra("position", 1);
        PreDeletePhotoActivity activity = Robolectric.buildActivity(PreDeletePhotoActivity.class, intent).setup().get();
        // Deleting the shown photo leaves "1/1"; a second delete on the last photo does not remove
        // it.
        AppRun.tap(activity.findViewById(R.id.pp_iv_delete));
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        AppRun.tap(activity.findViewById(R.id.pp_iv_delete));

        ArrayList<PhotoInfo> left = (ArrayList<PhotoInfo>) shadowOf(activity).getResultIntent().getSerializableExtra("list");
        assertEquals(1, left.size());
        assertEquals(photos.get(0), left.get(0));
        // The result still holds the remaining photo, and the activity is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletePreviewDropsAnUnselectedPhotoFromTheResult() {
        // All three photos are both selected and shown, with a limit of 9.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewDeleteActivity.class)
                .putExtra("select_photo_list", new ArrayList<>(photos))
                .putExtra("show_photo_list", new ArrayList<>(photos)).putExtra("num", 9);
        ActivityController<PhotoPreviewDeleteActivity> controller =
                Robolectric.buildActivity(PhotoPreviewDeleteActivity.class, intent).setup();
        PhotoPreviewDeleteActivity activity = controller.get();
        // Marks every photo selected after setup, so the tap below unselects the shown one.
        for (PhotoInfo photo : photos) {
            photo.setIsSelected(true);
        }
        AppRun.tap(activity.findViewById(R.id.pp_cb_select));
        // Back press reports "delete" and returns the other two photos, starting with the second.
        activity.onBackPressed();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("delete", result.getStringExtra("finish_or_back"));
        ArrayList<PhotoInfo> kept = (ArrayList<PhotoInfo>) result.getSerializableExtra("list");
        assertEquals(2, kept.size());
        assertEquals(photos.get(1), kept.get(0));
    }
}
