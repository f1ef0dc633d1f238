/*
 * Runs on the decode thread. Each decode message carries a preview frame, with its width and
 * height in arg1 and arg2. The frame is rotated 90 degrees clockwise and scanned with a reused
 * ZBar ImageScanner. The activity's handler then gets decode_succeeded with the text, or
 * decode_failed. A cropped copy of a successful frame may also be written as a JPEG. A quit
 * message stops this thread's looper. The activity is held weakly, so once it is collected the
 * loop ends silently.
 */
package com.caldenex.askxywy.zbar.decode;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.zbar.CaptureActivity;
import com.caldenex.askxywy.zbar.image.CropFrame;
import com.yanzhenjie.zbar.Image;
import com.yanzhenjie.zbar.ImageScanner;
import com.yanzhenjie.zbar.Symbol;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

public class DecodeHandler extends Handler {

    WeakReference<CaptureActivity> activityRef = null;
    private List<BarcodeFormat> decodeFormats;
    private ImageScanner scanner;

    public DecodeHandler(WeakReference<CaptureActivity> activityRef) {
        this.activityRef = activityRef;
    }

    public Collection<BarcodeFormat> getDecodeFormats() {
        // With no formats set, the scanner enables BarcodeFormat.DEFAULT_FORMATS.
        return decodeFormats != null ? decodeFormats : BarcodeFormat.DEFAULT_FORMATS;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Ending the looper makes DecodeThread.run return, so the thread finishes.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    /**
     * Rotates the preview frame and decodes it. For efficiency, reuse the same scanner
     * from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {

        Log.d("debug_log", "get data ..." + data.length);
        CaptureActivity activity = activityRef.get();
        // Returning without a reply means no further frame is requested.
        if (activity == null) {
            return;
        }
		Log.d("debug_log", "get data ... w "+width + " h  "+height);
		
        // Only the first width*height luma bytes are moved; any bytes past them stay zero.
        byte[] rotatedData = new byte[data.length];
		Log.d("debug_log", "before for  ...");
		long t = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) lands in row x, column height-1-y of the rotated frame. For
                // width 4 and height 3, pixel (0,0) goes to index 0*3+3-0-1 = 2, the last column
                // of row 0.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
                t++;
            }
        }
        Log.d("debug_log", "end for  ..."+t);
		int tmp = width; // the rotated frame has width and height swapped
		width = height;
        height = tmp;
		
        // Y800 is a single-plane greyscale format, matching the rotated luma bytes.
        Image barcode = new Image(width, height, "Y800");
        barcode.setData(rotatedData);

		Log.d("debug_log", "before new scann ..");
		// The scanner is configured once, on the first frame, and reused for every later frame.
		if(scanner == null){
		Log.d("debug_log", "new scann ..");

		scanner = new ImageScanner();
        scanner.setConfig(0, 256, 3);
        scanner.setConfig(0, 257, 3);
        // disable all symbologies, then enable only the decode formats
        scanner.setConfig(0, 0, 0);
        Collection<BarcodeFormat> decodeFormats = getDecodeFormats();
        for (BarcodeFormat format : decodeFormats)
            scanner.setConfig(format.getSymbolType(), 0, 1);
		}

		Log.d("debug_log", "before decode ..");
		int result = scanner.scanImage(barcode);
		Log.d("debug_log", "decode done ..");

        if (result != 0) {
        	 // The JPEG overwrites Qrcode/Qrcode.jpg in external storage on each saved success. A
        	 // failure while writing is printed and does not stop the result being sent.
        	 if(activity.shouldSaveCapture()) {
        	 CropFrame cropFrame = new CropFrame(rotatedData, width, height,activity.getCropLeft(),activity.getCropTop(),activity.getCropWidth(),activity.getCropHeight(),false);
        	 int[] pixels = cropFrame.getPixels();
             int size = cropFrame.getSize();
             Bitmap bitmap = Bitmap.createBitmap(pixels, 0, size, size, cropFrame.getHeight(), Bitmap.Config.ARGB_8888);
             
			try {
					String dirs = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Qrcode/";
					File fileDir = new File(dirs);
					if(!fileDir.exists())
					{
						fileDir.mkdirs();
					}
					
					File imageFile = new File(dirs +"Qrcode.jpg");   
					if(imageFile.exists())
						imageFile.delete();
					imageFile.createNewFile();
		
					FileOutputStream os = new FileOutputStream(imageFile);
					
					try {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
						os.flush();
					} finally {
						os.close();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
             
         }
        	
        	String resultStr = null;
            // Takes the first symbol with non-empty data; if none has any, null is sent as the
            // result.
            for (Symbol sym : scanner.getResults()) {
            	if (!TextUtils.isEmpty(sym.getData())) {
            		resultStr = sym.getData();
					break;
            	}
            }
			
            if (activity.getHandler() != null) {
                Message message = new Message();
				message.obj = resultStr;
                message.what = R.id.decode_succeeded;
				Log.d("debug_log", "decode ok ..");
                activity.getHandler().sendMessage(message);
            }
			
        } else {
            if (activity.getHandler() != null) {
                activity.getHandler().sendEmptyMessage(R.id.decode_failed);
            }
        }
    }

}
