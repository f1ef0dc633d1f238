/*
 * Drives the scan loop on the thread that owns this handler. The constructor starts the decode
 * thread and the camera preview, then asks for the first frame and an auto-focus. A failed decode
 * asks the camera for another frame, delivered to the decode thread. A success hands the text to
 * the activity and parks in SUCCESS. Auto-focus requests repeat only while in PREVIEW.
 * quitSynchronously moves to DONE, stops the preview and drops queued messages, which ends the
 * auto-focus cycle.
 */
package com.caldenex.askxywy.zbar.decode;

import android.os.Handler;
import android.os.Message;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.zbar.CaptureActivity;
import com.caldenex.askxywy.zbar.camera.CameraManager;

import java.lang.ref.WeakReference;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureHandler extends Handler {

	public DecodeThread decodeThread = null;
	WeakReference<CaptureActivity> activityRef = null;
	private State state;
	
	private enum State {
		PREVIEW, 
		SUCCESS, 
		DONE
	}

	public CaptureHandler(WeakReference<CaptureActivity> activityRef) {
		this.activityRef = activityRef;
		decodeThread = new DecodeThread(activityRef);
		decodeThread.start();
		// Starting in SUCCESS lets restartPreviewAndDecode below pass its guard and issue the
		// first request.
		state = State.SUCCESS;

		// Start ourselves capturing previews and decoding.
		CameraManager.getInstance().startPreview();
		restartPreviewAndDecode();
	}


	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.restart_preview:
			restartPreviewAndDecode();
			break;
		case R.id.decode_succeeded:
			state = State.SUCCESS;
			if(activityRef.get() != null)
				activityRef.get().handleDecodeResult((String) message.obj);
			break;
		case R.id.decode_failed:
			// We're decoding as fast as possible, so when one decode fails, start another.
			state = State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(),
					R.id.decode);
			break;
		case R.id.auto_focus:
			// Keep auto-focusing while the preview is running.
			if (state == State.PREVIEW) {
				CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			}
			break;
		default:
			break;
		}
	}

	public void quitSynchronously() {
		state = State.DONE;
		CameraManager.getInstance().stopPreview();
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
		removeMessages(R.id.decode);
		removeMessages(R.id.auto_focus);
	}

	private void restartPreviewAndDecode() {
		// Restart messages that arrive in PREVIEW or DONE do nothing.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
		}
	}

}
