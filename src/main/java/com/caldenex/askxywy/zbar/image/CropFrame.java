package com.caldenex.askxywy.zbar.image;

/**
 * The part of a camera frame's luminance plane (the first dataWidth * dataHeight bytes of a
 * YUV/Y800 frame) inside a crop rectangle, as grey ARGB pixels for a Bitmap. Optionally mirrored
 * left to right.
 */
public final class CropFrame {

    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    /**
     * The crop rectangle is clamped to the frame, so a rectangle reaching past an edge keeps the
     * part inside it.
     */
    public CropFrame(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height,
                     boolean reverseHorizontal) {
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = Math.max(0, Math.min(left, dataWidth - 1));
        this.top = Math.max(0, Math.min(top, dataHeight - 1));
        this.width = Math.max(1, Math.min(width, dataWidth - this.left));
        this.height = Math.max(1, Math.min(height, dataHeight - this.top));
        if (reverseHorizontal) {
            reverseHorizontal();
        }
    }

    /** Mirrors the cropped rows in place, in the frame data itself. */
    private void reverseHorizontal() {
        for (int y = 0, rowStart = top * dataWidth + left; y < height; y++, rowStart += dataWidth) {
            int middle = rowStart + width / 2;
            for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
                byte temp = yuvData[x1];
                yuvData[x1] = yuvData[x2];
                yuvData[x2] = temp;
            }
        }
    }

    /** The crop as opaque grey pixels, row by row, getSize() pixels to a row. */
    public int[] getPixels() {
        int[] pixels = new int[width * height];
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                int grey = yuvData[inputOffset + x] & 0xff;
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth;
        }
        return pixels;
    }

    /** Length of a pixel row, that is the crop's width; the stride of getPixels(). */
    public int getSize() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
