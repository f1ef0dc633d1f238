/*
 * Produces a downsampled, upright JPEG copy of an image file inside the app's cache. compressImage
 * reads the EXIF rotation and decodes with a sample size from calculateInSampleSize. It rotates
 * the bitmap if needed and hands it to writeJpegFile, which lowers JPEG quality until the bytes
 * fit near a target size. The output folder comes from getCacheRootPath, which prefers the
 * external cache directory and falls back to the internal one. The result is null when decoding,
 * directory creation or writing fails.
 */
package com.caldenex.askxywy.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具
 */
public class ImageCompressUtil {

	/**
	 * 压缩图片(如果图片方向不正确,会调整方向)
	 */
	public static File compressImage(Context context, String filePath,
			int maxWidth, int maxHeight, int targetKB) {
		// 获取图片方向
		int orientation = getExifRotation(filePath);
		Bitmap source = decodeSampledBitmap(filePath, maxWidth, maxHeight);
		if (source == null) {
			return null;
		}
		// 如果图片需要旋转，则调整图片方向
		if (orientation != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			source = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
					source.getHeight(), matrix, true);

		}
		// The file name is System.nanoTime plus .jpg, inside the img subfolder of the cache root.
		return writeJpegFile(getImageCacheDirectory(context) + System.nanoTime() + ".jpg", source, targetKB);
	}

	/**
	 * 返回外部缓存目录
	 */
	@SuppressLint("NewApi")
	private static File getExternalCacheDirectory(Context context) {
		if (isExternalCacheDirSupported()) {
			return context.getExternalCacheDir();
		} else {
			// Before Froyo we need to construct the external cache dir ourselves
			final String cacheDirPath = "/Android/data/" + context.getPackageName()
					+ "/cache/";
			return new File(Environment.getExternalStorageDirectory().getPath()
					+ cacheDirPath);
		}
	}

	/**
	 * 获取图片缓存路径
	 */
	private static String getImageCacheDirectory(Context context) {
		return getCacheRootPath(context) + File.separator + "img"
				+ File.separator;
	}

	private static boolean isExternalCacheDirSupported() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO;
	}

	private static String getCacheRootPath(Context context) {
		final File extCacheDir = getExternalCacheDirectory(context);
		final boolean mounted = Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState());
		// External cache is used when storage is mounted, or when it is built in and the directory
		// exists; otherwise the internal cache directory is chosen.
		final boolean ableToCache = mounted
				|| (!isExternalStorageRemovable() && extCacheDir != null);
		final String cachePath = ableToCache && extCacheDir != null ? extCacheDir
				.getPath() : context.getCacheDir().getPath();

		return cachePath;
	}

	/**
	 * Check if external storage is built-in or removable.
	 * 
	 * @return True if external storage is removable (like an SD card), false
	 *         otherwise.
	 */
	@SuppressLint("NewApi")
	public static boolean isExternalStorageRemovable() {
		// Before Gingerbread, storage is assumed to be removable, which makes getCacheRootPath
		// depend on the mount state alone.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			return Environment.isExternalStorageRemovable();
		}
		return true;
	}

	/**
	 * 图片保存文件
	 */
	private static File writeJpegFile(String filePath, Bitmap img, long targetKB) {
		// 目标文件所在目录
		File fDir = new File(filePath.substring(0, filePath.lastIndexOf("/")));
		if (!fDir.exists()) {
			if (!fDir.mkdirs()) {
				return null;
			}
		}
		// A non-positive target falls back to 400 KB.
		if(targetKB <= 0){
			targetKB = 400;
		}

		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// 压缩图片
		img.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// If the first pass is above 1024 KB, quality drops straight to 50 instead of stepping
		// down from 100.
		if(baos.toByteArray().length/1024 > 1024){
			baos.reset();
			quality = 50;
			img.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// 根据目标大小再压缩几次
		while (baos.toByteArray().length / 1024 > targetKB * 1.1 && quality > 20) {
			baos.reset();
			quality = quality - 10;
			img.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The bitmap is recycled in finally, so after this call the caller's Bitmap is
			// unusable whether or not the write succeeded.
			img.recycle();
		}
		// A failure to create the directory or an IOException while writing returns null.
		return new File(filePath);
	}

	/**
	 * 获取导入图片的方向
	 */
	public static int getExifRotation(String imagePath) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(imagePath);
			// 获取图片的旋转方向
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					// 如果没有指定旋转方向，设置为不旋转
					ExifInterface.ORIENTATION_NORMAL);

			// Only the three pure rotation tags map to degrees; flips, transposes and missing tags
			// leave 0, as does an unreadable file.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return degree;
	}

	/**
	 * 根据要求的宽高，缩放图片返回
	 */
	private static Bitmap decodeSampledBitmap(String filePath, int reqWidth,
			int reqHeight) {
		// 首先，我们将inJustDecodeBounds设置为true只用于获取宽高信息
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This bounds-only decode fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(filePath, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// 根据设置的采样大小, 将bitmap重新装载
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		
		int inSampleSize = 1;

        // Example: 4000x3000 with a 1000x1000 request gives ratio 3 for height and 4 for width, so
        // 3 is used. A ratio of 0 can occur when one side is far below the request; BitmapFactory
        // treats values below 1 as 1.
        if (height > reqHeight || width > reqWidth) {
        	// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
	}

}
