/*
 * Runs Chinese voice dictation through the iFlytek recognizer and dialog. Callers take the one
 * shared instance, call startListening with an activity and a dialog listener, and pass each
 * RecognizerResult to appendResult to get the text so far. startListening needs the record-audio
 * permission; without it the permission is requested and nothing starts, so the caller must call
 * again once it is granted. The recognizer is created once and reconfigured on every start, while
 * a new dialog is built each time.
 */
package com.caldenex.askxywy.speech;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.caldenex.askxywy.util.QuestionSubmitCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vendor.tools.permission.core.PermissionHelper;

@SuppressLint("UseSparseArrays") public class SpeechRecognizerHelper {
	private SpeechRecognizer recognizer;
	private RecognizerDialog dialog;
	/**
	 * Fixed to the cloud engine and passed as ENGINE_TYPE on each configure.
	 */
	private String engineType = SpeechConstant.TYPE_CLOUD;
	/**
	 * A LinkedHashMap keeps segments in the order their sn first arrived, which sets the order of
	 * the joined text.
	 */
	private HashMap<String, String> results = new LinkedHashMap<>();
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	static SpeechRecognizerHelper instance;
	/**
	 * The activity from the latest startListening; SpeechInitListener uses it for its toast.
	 */
	Activity activity;
	/**
	 * One listener shared by the recognizer and every dialog.
	 */
	private InitListener initListener = new SpeechInitListener(SpeechRecognizerHelper.this);

	private SpeechRecognizerHelper() {

	}

	public static SpeechRecognizerHelper getInstance() {
		if(instance == null){
			instance = new SpeechRecognizerHelper();
		}
		return instance;
	}

	/**
	 * The permission request uses request code 0 and a null callback, and the method returns
	 * before any field changes.
	 */
	public void startListening(Activity activity,RecognizerDialogListener listener) {
		if (!PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
			PermissionHelper.getInstance().requestPermission(activity, Manifest.permission.RECORD_AUDIO, 0, null);
			return;
		}
		this.activity = activity;
		this.results.clear();

		configureRecognizer(activity);
		// A new dialog is built per call, bound to this activity and sharing initListener.
		dialog = new RecognizerDialog(activity, initListener);
		dialog.setListener(listener);
		dialog.show();
	}

	/**
	 * Segments are keyed by the result's "sn" field. A repeated sn replaces its text but keeps its
	 * first position. If parsing fails, sn stays null and all such results share one key. Only
	 * startListening clears the map, so segments carry over between the calls of one session.
	 * Example: sn 1 "你好" and sn 2 "世界" return "你好世界".
	 */
	public String appendResult(RecognizerResult results){
		// parseResult extracts the text, while the sn is parsed separately from the same raw
		// string.
		String text = QuestionSubmitCallback.parseResult(results.getResultString());
		String sn = null;
		// 读取json结果中的sn字段
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		this.results.put(sn, text);

		StringBuffer resultBuffer = new StringBuffer();
		for (String key : this.results.keySet()) {
			resultBuffer.append(this.results.get(key));
		}
		Log.d("yu", "con   "+ resultBuffer.toString());

		return resultBuffer.toString();
	}
	/**
	 * 参数设置
	 */
	private void configureRecognizer(Activity activity) {
		if (recognizer == null) {
			// Created with the activity of the first call and reused later even when another
			// activity is passed.
			recognizer = SpeechRecognizer.createRecognizer(activity, initListener);
		}
		// 清空参数
		recognizer.setParameter(SpeechConstant.PARAMS, null);
		// Parameters were cleared just above, so nothing from an earlier session carries over into
		// these settings.
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
		// 设置听写结果格式为json
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		// 设置语言
		recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置语言区域
		recognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
		// 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
		// Every session writes to this same fixed path under external storage.
		recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
	}



}
