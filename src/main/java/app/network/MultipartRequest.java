/*
 * Builds the whole request body in memory. The text params come first, then each file read from
 * disk, then each bitmap. Every part opens with the boundary line, and one closing delimiter ends
 * the body. The setters must be called before Volley asks for the body, because getBody reads the
 * three maps as they stand at that moment.
 */
package app.network;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.Response;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * POSTs its params, files and bitmaps (as JPEG) as multipart/form-data.
 */
public class MultipartRequest extends BaseRequest {

    /**
     * Fixed once per process when the class loads, so every instance uses it. getBodyContentType
     * and getBody must agree on this value.
     */
    private static final String BOUNDARY = "----MultipartBoundary" + Long.toHexString(System.currentTimeMillis());

    private Map<String, String> params = Collections.emptyMap();
    private Map<String, File> files = Collections.emptyMap();
    private Map<String, Bitmap> bitmaps = Collections.emptyMap();

    public MultipartRequest(String url, Response.Listener<ApiResponse> listener, Response.ErrorListener errorListener, DataRequestWrapper requestWrapper) {
        super(Request.Method.POST, url, listener, errorListener, requestWrapper);
    }

    @Override
    public void setParams(Map<String, String> params) {
        // A null map is ignored and the previous map is kept (empty at first), so getBody never
        // iterates over null.
        if (params != null) {
            this.params = params;
        }
    }

    public void setFiles(Map<String, File> files) {
        if (files != null) {
            this.files = files;
        }
    }

    public void setBitmaps(Map<String, Bitmap> bitmaps) {
        if (bitmaps != null) {
            this.bitmaps = bitmaps;
        }
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values produce no part, the same way sign leaves them out of its text.
                if (entry.getValue() == null) {
                    continue;
                }
                writePartHeader(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                out.write(entry.getValue().getBytes("UTF-8"));
                // The CRLF ends the part's data before the next boundary line.
                out.write("\r\n".getBytes());
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                writePartHeader(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                // Each file is copied whole into the in-memory body in 8 KB reads, and the stream
                // is closed even if a read fails.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes());
            }
            for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                writePartHeader(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                        + entry.getKey() + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n");
                // Compresses straight into the body as JPEG at quality 90.
                entry.getValue().compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.write("\r\n".getBytes());
            }
            // A boundary followed by "--" is the closing delimiter that ends the multipart body.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            // getBody declares no checked exception here, so a failed read is rethrown unchecked.
            throw new IllegalStateException("Could not build multipart body", e);
        }
        return out.toByteArray();
    }

    private void writePartHeader(ByteArrayOutputStream out, String header) throws IOException {
        // The header text passed in already ends with the blank line that separates the part's
        // headers from its data.
        out.write(("--" + BOUNDARY + "\r\n").getBytes());
        out.write(header.getBytes("UTF-8"));
    }
}
