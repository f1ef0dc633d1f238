/*
 * Robolectric tests of three static helpers. They check the MD5 of a file's bytes, preference
 * storage that keeps each value's type and falls back to a default, and saving a bitmap as a JPEG
 * in the photo folder, followed by recursive deletion of that folder.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;

import app.session.SdkConfigurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void md5OfFileIsTheHexDigestOfItsBytes() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        // For the three bytes of "abc", the expected value is the standard 32-digit lowercase hex
        // MD5 digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Helper.md5OfFile(file));
    }

    @Test
    public void prefsKeepEachTypeAndFallBackToTheDefault() {
        // PrefsHelper needs the application context set first. A get returns the stored value, or
        // the default when the key is absent. A null default yields null even for a stored key.
        SdkConfigurator.setAppContext(RuntimeEnvironment.getApplication());
        PrefsHelper.putPref("name", "王");
        PrefsHelper.putPref("day", 20261215);
        PrefsHelper.putPref("remind", true);
        PrefsHelper.putPref("ignored", null);
        assertEquals("王", PrefsHelper.getPref("name", ""));
        assertEquals(20261215, PrefsHelper.getPref("day", 0));
        assertEquals(true, PrefsHelper.getPref("remind", false));
        assertEquals(7L, PrefsHelper.getPref("absent", 7L));
        assertNull(PrefsHelper.getPref("name", null));
    }

    @Test
    public void savedBitmapIsAJpegInThePhotoFolderAndDeleteRecursiveEmptiesTheTree() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        String path = PhotoFileHelper.saveBitmapToFile(bitmap, "42");
        // The path ends in Photo_Sample/tmp_ plus the given id plus .jpg. Decoding only the bounds
        // confirms the 20px width without loading pixels.
        assertTrue(path.endsWith("/Photo_Sample/tmp_42.jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(20, options.outWidth);

        File root = new File(PhotoFileHelper.photoDirectory);
        new File(root, "sub/deeper").mkdirs();
        new File(root, "sub/deeper/x.txt").createNewFile();
        // The nested folders and file force the delete to recurse, and the root itself must be
        // gone afterwards.
        PhotoFileHelper.deleteRecursive(root);
        assertFalse(root.exists());
    }
}
