package com.caldenex.askxywy.zbar.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * LuminanceSource backed by an Android Bitmap.
 */
public final class BitmapLuminanceSource extends LuminanceSource {

	private final byte[] luminances;

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Convert the entire image to a greyscale array up front.
		int[] pixels = new int[width * height];	
		// Reads every pixel as a packed ARGB int, row by row, with the stride equal to the width.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		luminances = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int pixel = pixels[offset + x];
				// Alpha is ignored.
				int r = (pixel >> 16) & 0xff;
				int g = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;
				// Example: r=200, g=100, b=0 gives (200+200+0)>>2 = 100. The maximum is 1020>>2 =
				// 255, so the value always fits in 8 bits. Values above 127 are stored as negative
				// bytes.
				if (r == g && g == b) {
					// Image is already greyscale, so pick any channel.
					luminances[offset + x] = (byte) r;
				} else {
					// Approximate luminance as (r + 2g + b) / 4.
					luminances[offset + x] = (byte) ((r + g + g + b) >> 2);
				}
			}
		}
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// A caller's buffer is reused if it is long enough. Bytes past the width are left
		// untouched.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		System.arraycopy(luminances, y * width, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		// Returns the internal array itself, so writes by the caller change this source.
		return luminances;
	}

}
