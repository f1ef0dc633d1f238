/*
 * File helpers for photos. saveBitmapToFile writes a bitmap as a JPEG into a fixed folder on
 * external storage. deleteRecursive removes a file or a whole folder tree. createCaptureFile picks
 * where a camera photo should go; on Android R and later it also registers a MediaStore entry and
 * keeps that Uri in the static captureUri.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PhotoFileHelper {
    public PhotoFileHelper() {
    }

    /**
     * Fixed folder under the external storage root; every saved bitmap goes here.
     */
    public static String photoDirectory = Environment.getExternalStorageDirectory() + "/Photo_Sample/";

    /**
     * Writes the bitmap as JPEG at quality 90 to "tmp_" + _file + ".jpg" and returns its absolute
     * path; for _file "42" the name is tmp_42.jpg. An existing file of that name is overwritten.
     * On any IOException it returns null.
     */
    public static String saveBitmapToFile(Bitmap bitmap, String _file) {
        try {
            File directory = null;

            directory = new File(photoDirectory);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File imageFile = new File(photoDirectory, "tmp_" + _file + ".jpg");
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                // Closing in finally releases the stream even if compress or flush throws.
                out.close();
            }
            return imageFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;

        }

    }

    /**
     * Children are deleted before their folder because File.delete only removes empty directories.
     * A path that is neither a file nor a directory, such as one that does not exist, is left
     * alone.
     */
    public static void deleteRecursive(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            if (file.isDirectory()) {
                File[] contents = file.listFiles();
                // listFiles returns null for an unreadable directory; the directory is then only
                // tried directly.
                if (contents == null || contents.length == 0) {
                    file.delete();
                    return;
                }
                // 递规的删除该文件夹中生成的文件

                for (File f : contents) {
                    deleteRecursive(f);
                }
                file.delete();
            }
        }
    }

    /**
     * Set by createCaptureFile on Android R and later to the inserted MediaStore row; below R it
     * keeps its previous value.
     */
    public static Uri captureUri = null;

    /**
     * 应用的外部文件目录
     */
    public static File getExternalFilesRoot(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable, and then this
        // line throws.
        File externalDir = context.getExternalFilesDir(null);
        return externalDir.getAbsoluteFile();
    }

    /**
     * 创建拍照存储文件
     *
     * @param isCropImage    true-裁剪图片 false-头像
     */
    public static File createCaptureFile(Context context, boolean isCropImage) {
        File captureFile = null;
        try {
            String avaterImgName = "avata.jpg";
            String imgName = "crop_image.jpg";
            String  fileName  = "";
            // true picks crop_image.jpg, false picks avata.jpg, so repeated captures reuse the
            // same name.
            if(isCropImage){
                fileName    =   imgName;
            }else{
                fileName    =   avaterImgName;
            }

            File dir = new File(getExternalFilesRoot(context)
                    + File.separator + "capture");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // On R (API 30) and later the file goes to the public Pictures folder and a MediaStore
            // row with its path, name and JPEG type is inserted; earlier versions use the app's
            // capture folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                captureFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                        + File.separator + fileName);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA,captureFile.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
                captureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
            } else {
                captureFile = new File(dir.getAbsolutePath()
                        + File.separator + fileName);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return captureFile;
    }

}
