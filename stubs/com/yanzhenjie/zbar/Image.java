// Stand-in for ZBar's image scanner (com.yanzhenjie.zbar), which no registry serves: one image to
// scan, its size, its pixel format (fourcc, "Y800" is 8-bit grey) and its bytes.
package com.yanzhenjie.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
