/*
 * Static entry point of an Android statistics agent that records page starts and ends, custom
 * events and messages from web pages. Many public calls only check their arguments and queue a
 * StatsTask on mCachedThreadPool, a single-thread executor, so the work runs in submission order
 * off the caller's thread. Package-level helpers keep page and session state in SharedPreferences
 * obtained through SessionStore, under keys such as startPage, start_millis, end_millis and
 * sessionid. They build a session trace string in the shared sessionBuffer and pass it to
 * SessionStore.cacheSessionData. Events are built as JSONObjects and given to
 * StatsSender.cacheEventData. The page calls guarded by appContext do nothing until initSdk or
 * onError has stored a context.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileAgent {

	/**
	 * Declared first, so its constructor runs at class load before the later static fields, and it
	 * creates both executors. The two pool fields have no initialisers, so their values are not
	 * reset afterwards.
	 */
	static final MobileAgent instance = new MobileAgent();

	static final SessionTracker sessionManager = new SessionTracker();

	static final CrashHandler crashReporter = CrashHandler.getInstance();

	static final SessionStore prefsStore;

	/**
	 * Scratch buffer shared by beginPageAt, endPageAt and trackSession. Each of them clears it
	 * with setLength(0) before building a trace.
	 */
	static StringBuilder sessionBuffer = new StringBuilder();

	/**
	 * Tasks submitted by the public calls run one at a time, in the order they were queued.
	 */
	public static ExecutorService mCachedThreadPool;

	public static ExecutorService mSendDataThreadPool;

	/**
	 * Gap allowed between the stored end_millis and now before isSessionActive treats the session
	 * as over.
	 */
	private static long sessionTimeoutMillis = 30000;

	static String channel;



	static String tokenCollectUrl = "http://stats.example/loginterface/app/v0.1/tokenCollect";

	static String tokenErrorCollectUrl = "http://stats.example/loginterface/app/v0.1/tokenErrorCollect";

	static String appId = "";

	static Context appContext = null;

	static boolean sessionTrackingEnabled = true;

	static boolean activityTrackingEnabled = true;

	public static boolean isNewType = false;

	/**
	 * Page names added by startPage and startPageAt. clearURL and onWebPageEnd2 pass this same
	 * list to StatsTask.
	 */
	static LinkedList<String> pageHistory = new LinkedList<String>();

	static {

		// Class initialisation reaches this block after the field initialisers, when appContext is
		// still null, so SessionStore receives null.
		prefsStore = new SessionStore(appContext);
	}

	/**
	 * Each pool is created only while it is still null, so a later construction keeps the existing
	 * executors.
	 */
	MobileAgent() {

		if (mCachedThreadPool == null) {

			mCachedThreadPool = Executors.newSingleThreadExecutor();
		}

		if (mSendDataThreadPool == null) {

			mSendDataThreadPool = Executors.newSingleThreadExecutor();
		}
	}

	/**
	 * Reports whether no more than sessionTimeoutMillis has passed since end_millis. Example:
	 * end_millis 1,000,000 and now 1,040,000 give a gap of 40,000, which is over 30,000, so it
	 * first stores sess_dur = end_millis - start_millis and then returns false. A missing
	 * end_millis (-1) makes the gap roughly the current time, so no session counts as active
	 * before one has ended.
	 */
	static boolean isSessionActive(SharedPreferences prefs) {


		long endMillis = prefs.getLong("end_millis", -1);

		LogUtils.e("isOtherAppLaunch-----end_millis=" + endMillis);

		

		long currentMillis = System.currentTimeMillis();

		long elapsed = currentMillis - endMillis;

		if (elapsed > sessionTimeoutMillis) {

			long startMillis = prefs.getLong("start_millis", -1);

			long sess_dur = endMillis - startMillis;

			LogUtils.e("isOtherAppLaunch-----sess_dur=" + sess_dur);

			prefs.edit().putLong("sess_dur", sess_dur).commit();
		}

		return (elapsed > sessionTimeoutMillis) ? false : true;
	}

	/**
	 * Closes the page opened by beginPage. Only when the stored startPage matches pageName does it
	 * add the elapsed time to duration and, with activityTrackingEnabled, append an entry to
	 * activities. A mismatch only logs a warning.
	 */
	static synchronized void endPage(String pageName) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		SharedPreferences prefs = SessionStore.getPreferences(appContext);

		if (prefs == null) {

			return;
		}

		if (prefs.getString("startPage", "").trim().equals(pageName)) {

			long pageStartMillis = prefs.getLong("page_start_millis", -1);

			LogUtils.i("l1=" + pageStartMillis);

			// page_start_millis is reset to -1 below, so a second end for the same page without a
			// new beginPage adds nothing.
			if (pageStartMillis != -1) {

				long now = System.currentTimeMillis();

				long timeDiff = now - pageStartMillis;

				long duration = prefs.getLong("duration", 0);

				Editor editor = prefs.edit();

				if (activityTrackingEnabled) {

					String jsonStr = prefs.getString("activities", "");

					// Entries are joined with ";". For example, "[A,1200,t1]" followed by ending
					// page B after 500 ms gives "[A,1200,t1];[B,500,t2]".
					if (!"".equals(jsonStr)) {

						jsonStr += ";";
					}

					try {
						
						String activities = jsonStr + "[" + pageName + ","
								+ timeDiff + "," + System.currentTimeMillis()
								+ "]";

						editor.remove("activities");

						editor.putString("activities", activities)
								.putString("startPage", "");

					} catch (Exception e) {

						e.printStackTrace();
					}

				}

				editor.putLong("page_start_millis", -1)
						.putLong("page_end_millis", now)
						.putLong("duration", duration + timeDiff).commit();
			}

		} else {

			LogUtils.w("startpageName not equals endpagename---" + pageName);
		}
	}

	/**
	 * The name goes into pageHistory and is opened with beginPage, which endPage must later match.
	 */
	static void startPage(String pageName) {

		pageHistory.add(pageName);

		MobileAgent.beginPage(pageName);
	}

	public static void clearURL() {

		mCachedThreadPool.execute(new StatsTask(pageHistory));
	}

	/**
	 * Copies every top-level key except sdkData_type and eventID into a string map, so
	 * {"sdkData_type":"4","eventID":"e","k":"v"} gives {k=v}. Malformed JSON yields null, and
	 * webviewEvent then queues nothing.
	 */
	private static Map<String, String> parseEventParams(String data) {

		HashMap<String, String> result = new HashMap<String, String>();

		try {

			JSONObject json = new JSONObject(data);

			Iterator<String> iterator = json.keys();

			while (iterator.hasNext()) {

				String key = iterator.next().toString();

				if (key.equals("sdkData_type") || key.equals("eventID")) {

					continue;
				}

				String value = json.getString(key);

				if (value != null) {

					result.put(key, value);
				}
			}

		} catch (JSONException e) {

			e.printStackTrace();

			return null;
		}

		return result;
	}

	/**
	 * Returns the value of the first key other than sdkData_type and eventID, in the order keys()
	 * yields them. It returns null when there is no such key or the JSON is malformed.
	 * webviewEvent2 parses the returned value again as a map.
	 */
	private static String firstEventValue(String data) {

		try {

			JSONObject json = new JSONObject(data);

			Iterator<String> iterator = json.keys();

			while (iterator.hasNext()) {

				String key = iterator.next().toString();

				if (key.equals("sdkData_type") || key.equals("eventID")) {

					continue;
				}

				String value = json.getString(key);

				if (value != null) {

					return value;
				}
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Stores the given id and type under userId and userType. It returns nothing and reads nothing
	 * back.
	 */
	public static void getUserInfo(String userID, String userType, Context context) {

		SharedPreferences prefs = SessionStore.getPreferences(context);

		if (prefs == null) {

			return;
		}

		Editor edit = prefs.edit();

		edit.putString("userId", userID);

		edit.putString("userType", userType);

		edit.commit();
	}

	public static void initSdk(String appId, Context context) {

		if (context == null) {

			return;
		}

		try {
			// The guarded page calls, such as onPageStart2 and beginPage, read this field.
			MobileAgent.appContext = context;

			// A null or empty appId leaves the earlier value, so a later call without an id keeps
			// the first one.
			if (!TextUtils.isEmpty(appId)) {

				MobileAgent.appId = appId;
			}

		} catch (Exception e) {

		}
	}

	public static void onError(Context context) {
		if (context == null) {

			return;
		}
		try {
			MobileAgent.appContext = context;

			// appContext is set before registering, so this call alone also enables the guarded
			// page calls.
			crashReporter.register(context);// 获取 错误

		} catch (Exception e) {
		}
	}

	public static void onEvent2(Context context, String label) {

		// Switches MobileAgentJSInterface to routing prompts through webviewEvent2. Nothing in
		// this class sets the flag back to false.
		isNewType = true;

		// The timestamp is taken on the caller's thread when the task is queued, not when it runs.
		mCachedThreadPool.execute(new StatsTask(context, label, System
				.currentTimeMillis(), 18));
	}

	public static void onEventDuration(Context context, String eventId,
			Map<String, String> attributes, long duration) {

		mCachedThreadPool.execute(new StatsTask(context, eventId, attributes,
				duration));
	}

	public static synchronized void onPageEnd2(String pageName) {

		// Uses the stored appContext, not a passed context, so it does nothing before initSdk or
		// onError.
		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		mCachedThreadPool.execute(new StatsTask(appContext, pageName,
				System.currentTimeMillis(), 21));
	}

	public static synchronized void onPageStart2(String pageName) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		mCachedThreadPool.execute(new StatsTask(appContext, pageName,
				System.currentTimeMillis(), 20));
	}

	public static synchronized void onPause2(String pageName) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		mCachedThreadPool.execute(new StatsTask(appContext, pageName,
				System.currentTimeMillis(), 19));
	}

	public static void onResume2(Context context, String pageName) {

		try {

			isNewType = true;

			// The check reads the old appContext before the new one is assigned, so this call
			// cannot supply the first context; initSdk or onError must run earlier.
			if (MobileAgent.appContext == null || pageName == null
					|| "".equals(pageName.trim())) {

				return;
			}

			MobileAgent.appContext = context;

			mCachedThreadPool.execute(new StatsTask(context, pageName,
					System.currentTimeMillis(),
					17));

		} catch (Exception e) {
		}
	}

	public static void onWebPageEnd2(Context context) {

		mCachedThreadPool.execute(new StatsTask(context, pageHistory, System
				.currentTimeMillis()));
	}

	public static void setChannel(String channel) {

		// Null or empty becomes an empty string; any other value is stored after
		// StatsUtils.removeSeparators.
		if (TextUtils.isEmpty(channel)) {

			MobileAgent.channel = "";

		} else {

			MobileAgent.channel = StatsUtils.removeSeparators(channel);
		}

	}

	public static void setLogEnabled(boolean enabled) {

		LogUtils.setLogEnabled(enabled);
	}

	public static void webviewEvent(String data) {

		if (!TextUtils.isEmpty(data)) {

			try {

				// Both sdkData_type and eventID are required: getString throws JSONException for a
				// missing key, which is caught and logged below. sdkData_type must be numeric
				// text, and types other than 1, 4, 5 and 6 are ignored.
				JSONObject jsonObject = new JSONObject(data);

				String sdkTypeStr = jsonObject.getString("sdkData_type");

				String eventID = jsonObject.getString("eventID");

				if (!TextUtils.isEmpty(sdkTypeStr)
						&& !TextUtils.isEmpty(eventID)) {

					int sdkType = Integer.parseInt(sdkTypeStr);

					switch (sdkType) {

					case 1:// *************************自定义事件

						// Each check takes a fresh keys() iterator because iteratorContains uses
						// up the one it is given. Example:
						// {"sdkData_type":"1","eventID":"buy","label":"x"} queues
						// StatsTask(appContext, "buy", "x").
						if (iteratorContains(jsonObject.keys(), "label")) {

							if (iteratorContains(jsonObject.keys(), "duration")) {

								// A non-numeric duration throws NumberFormatException, which is
								// caught below, and nothing is queued.
								mCachedThreadPool.execute(new StatsTask(
										appContext, eventID, jsonObject
												.getString("label"),
										Long.parseLong(jsonObject
												.getString("duration"))));

							} else {

								mCachedThreadPool.execute(new StatsTask(
										appContext, eventID, jsonObject
												.getString("label")));
							}

						} else {

							mCachedThreadPool.execute(new StatsTask(
									appContext, eventID));
						}

						break;

					case 4://************************map自定义事件

						Map<String, String> eventParams = parseEventParams(data);

						if (eventParams == null) {

							return;
						}

						mCachedThreadPool.execute(new StatsTask(appContext,
								eventID, eventParams));

						break;

					case 5:// **************************统计页面对象的ID

						if (iteratorContains(jsonObject.keys(), "name")) {

							mCachedThreadPool.execute(new StatsTask(jsonObject
									.getString("name"),
									12));
						}

						break;

					case 6:// **************************统计页面对象的ID,结束

						if (iteratorContains(jsonObject.keys(), "name")) {

							mCachedThreadPool.execute(new StatsTask(jsonObject
									.getString("name"),
									13));
						}

						break;
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();

				LogUtils.e("webview中的JSONException   " + e.toString());

			} catch (NumberFormatException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * 处理 WebView 中 JS prompt 传入的事件数据
	 * 
	 * @param data
	 * @param sdkTime
	 */
	public static void webviewEvent2(String data, long sdkTime) {

		if (!TextUtils.isEmpty(data)) {

			try {

				JSONObject jsonObject = new JSONObject(data);

				// Unlike webviewEvent, only sdkData_type is required here. Each case checks for
				// eventID or name itself, and the caller's sdkTime is passed to every task.
				String sdkTypeStr = jsonObject.getString("sdkData_type");

				if (!TextUtils.isEmpty(sdkTypeStr)) {

					int sdkType = Integer.parseInt(sdkTypeStr);

					switch (sdkType) {

					case 1:// ***********************************自定义事件,带入事件

						if (iteratorContains(jsonObject.keys(), "eventID")) {

							String eventID = jsonObject.getString("eventID");

							if (iteratorContains(jsonObject.keys(), "duration")) {

								mCachedThreadPool
										.execute(new StatsTask(
												appContext,
												eventID,
												Long.parseLong(jsonObject
														.getString("duration")),
												sdkTime));

							} else {

								mCachedThreadPool.execute(new StatsTask(
										appContext, eventID, sdkTime,
										18));
							}
						}

						break;

					// Queues a task only when duration is present; without it the message is
					// dropped.
					case 2:

						if (iteratorContains(jsonObject.keys(), "eventID")) {

							String eventIDTwo = jsonObject.getString("eventID");

							if (iteratorContains(jsonObject.keys(), "duration")) {

								// The first value other than sdkData_type and eventID is parsed by
								// StatsUtils.parseJsonToMap into the attribute map.
								String definedParams = firstEventValue(data);

								if (definedParams == null) {

									return;
								}

								Map<String, String> attr = StatsUtils
										.parseJsonToMap(definedParams);

								mCachedThreadPool.execute(new StatsTask(
										appContext, eventIDTwo, attr, Long
												.parseLong(jsonObject
														.getString("duration")),
										sdkTime));
							}
						}

						break;

					case 4://****************************map自定义事件,带入事件

						if (iteratorContains(jsonObject.keys(), "eventID")) {

							String eventIDFive = jsonObject.getString("eventID");

							String definedParams = firstEventValue(data);

							if (definedParams == null) {

								return;
							}

							Map<String, String> attr = StatsUtils
									.parseJsonToMap(definedParams);

							mCachedThreadPool.execute(new StatsTask(appContext,
									eventIDFive, attr, sdkTime,
									(byte) 0));
						}

						break;

					case 5:// **********************btn开始统计停留时间****************************

						if (iteratorContains(jsonObject.keys(), "name")) {

							mCachedThreadPool.execute(new StatsTask(jsonObject
									.getString("name"), sdkTime));
						}

						break;
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();

				LogUtils.e("webview中的JSONException   " + e.toString());
			} catch (NumberFormatException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Timestamped counterpart of startPage, paired with endPageAt.
	 */
	static void startPageAt(String pageName, long ts) {

		pageHistory.add(pageName);

		MobileAgent.beginPageAt(pageName, ts);
	}

	/**
	 * 打点事件,带持续时间
	 * 
	 * @param eventID
	 *            事件ID
	 * @param duration
	 *            持续时间
	 */

	public static void onEvent2(Context context, String eventID, long duration) {

		isNewType = true;

		mCachedThreadPool.execute(new StatsTask(context, eventID, duration,
				System.currentTimeMillis()));
	}

	public static void onEvent2(Context context, String eventID,
			Map<String, String> attributes) {

		isNewType = true;

		mCachedThreadPool.execute(new StatsTask(context, eventID, attributes,
				System.currentTimeMillis(),
				(byte) 0));
	}

	public static void onEvent2(Context context, String eventID,
			Map<String, String> attributes, long duration) {

		isNewType = true;

		mCachedThreadPool.execute(new StatsTask(context, eventID, attributes,
				duration, System.currentTimeMillis()));
	}

	
	/**
	 * Marks pageName as open by storing it with page_start_millis set to now and page_end_millis
	 * set to -1. endPage later reads these keys.
	 */
	static synchronized void beginPage(String pageName) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		SharedPreferences prefs = SessionStore.getPreferences(appContext);

		if (prefs == null) {

			return;
		}

		Editor edit = prefs.edit();

		edit.putString("startPage", pageName).putLong("page_end_millis", -1)
				.putLong("page_start_millis", System.currentTimeMillis())
				.commit();

	}

	/**
	 * Uses its own keys, startPage_fr and startPage_millis, separate from those of beginPage. The
	 * trace segment records op, the offset of ts from the session's start_millis.
	 */
	static synchronized void beginPageAt(String pageName, long ts) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		SharedPreferences prefs = SessionStore.getPreferences(appContext);

		if (prefs == null) {

			return;
		}

		pageName = StatsUtils.removeSeparators(pageName);

		// A missing start_millis (-1) makes op equal ts + 1.
		long start_millis = prefs.getLong("start_millis", -1);

		long op = ts - start_millis;

		Editor editor = prefs.edit();

		editor.putString("startPage_fr", pageName).putLong("startPage_millis",
				ts);

		editor.commit();

		sessionBuffer.setLength(0);

		String temp = InfoCollector.getTempData(appContext);

		
		
		LogUtils.i("onPageStartInTread2()---同一会话中temp------------------------------="
						+ temp);
		
		
		//同一个会话中临时存储了数据
		if (!TextUtils.isEmpty(temp)) {
			
			sessionBuffer.append(temp);
			
			// A "|" separator is added only when the stored trace does not already end with one.
			if (!temp.endsWith("|")) {
				
				sessionBuffer.append("|");
			}
			
			sessionBuffer.append(op);
			
			sessionBuffer.append("#");
			
			sessionBuffer.append(pageName);
			
			SessionStore.cacheSessionData(appContext,
					sessionBuffer.toString());

			
		} else {//第一次进入此函数

			//开始标识
			
			String sessionId = prefs.getString("sessionid", "");// 会话ID

			// Example: sessionid "s1", start_millis 1000, ts 4500, page "Home" and no stored trace
			// give "si=s1~ope=|3500#Home".
			sessionBuffer.append("si=" + sessionId);
			sessionBuffer.append("~ope=");

			//间隔操作次数时间及页面
			sessionBuffer.append("|");
			sessionBuffer.append(op);
			sessionBuffer.append("#");
			sessionBuffer.append(pageName);
			
			SessionStore.cacheSessionData(appContext,sessionBuffer.toString());

		}

	}
	
	
	/**
	 * 添加同步
	 * @param pageName
	 * @param ts
	 */

	static synchronized void endPageAt(String pageName, long ts) {

		if (appContext == null || pageName == null
				|| "".equals(pageName.trim())) {

			return;
		}

		SharedPreferences prefs = SessionStore.getPreferences(appContext);

		if (prefs == null) {

			return;
		}

		// Only a name matching the one stored by beginPageAt ends the page. A match records
		// end_millis = ts, which isSessionActive later compares with the current time.
		if (prefs.getString("startPage_fr", "").trim().equals(pageName)) {

			Editor edit = prefs.edit();

			edit.putLong("end_millis", ts);

			edit.commit();

			sessionBuffer.setLength(0);

			long startPage_millis = prefs.getLong("startPage_millis", -1);

			long globalStart = prefs.getLong("start_millis", -1);
			

			String temp = InfoCollector.getTempData(appContext);
			
			LogUtils.i("onPageEndInThread2()------------------------------temp="+ temp);
			
			if (!TextUtils.isEmpty(temp)) {

				sessionBuffer.append(temp);
				
				if (!temp.endsWith("|")) {
					
					sessionBuffer.append("|");
				}

				// The segment holds the start offset, page, end offset and stay. For example,
				// start_millis 1000, startPage_millis 4500 and ts 9500 for "Home" give
				// "|3500#Home#8500#5000|".
				sessionBuffer.append(startPage_millis - globalStart);
				sessionBuffer.append("#");
				sessionBuffer.append(pageName);
				sessionBuffer.append("#");
				sessionBuffer.append(ts - globalStart);
				sessionBuffer.append("#");
				sessionBuffer.append(ts - startPage_millis);
				sessionBuffer.append("|");
				
				SessionStore.cacheSessionData(appContext,
						sessionBuffer.toString());

			} else {

				// With no stored trace, the segment starts a new trace headed by the session id.
				String sessionId = prefs.getString("sessionid", "");// 会话ID

				sessionBuffer.append("si=" + sessionId);
				sessionBuffer.append("~ope=");

				sessionBuffer.append("|");
				sessionBuffer.append(startPage_millis - globalStart);
				sessionBuffer.append("#");
				sessionBuffer.append(pageName);
				sessionBuffer.append("#");
				sessionBuffer.append(ts - globalStart);
				sessionBuffer.append("#");
				sessionBuffer.append(ts - startPage_millis);
				sessionBuffer.append("|");

				SessionStore.cacheSessionData(appContext,sessionBuffer.toString());

			}

		} else {

			LogUtils.w(prefs.getString("startPage", "") + "startpageName not equals endpagename"+ pageName);
		}
	}

	static void logEvent(Context context, String eventId) {

		logSimpleEvent(context, eventId);
	}

	/**
	 * Shared path for the logging helpers. It drops the call for a null context, an empty eventId
	 * or label, or a count of 0 or less. It then builds a plain event, or an attribute event when
	 * attributes are given, and swallows any exception.
	 */
	static void recordCountedEvent(Context context, String eventId,
			String label, int count, Map<String, String> attributes,
			long duration) {
		
		if (context == null) {
			
			return;
		}
		
		if (eventId == null || "".equals(eventId)) {
			
			return;
		}

		if (label == null || "".equals(label)) {
			
			return;
		}

		if (count <= 0) {
			
			return;
		}

		try {
			
			if (attributes == null || attributes.isEmpty()) {
				
				if (duration != 0) {

					instance.buildAndSendEvent(context, eventId, label, count, duration);
					
				} else {

					instance.buildAndSendEvent(context, eventId, label, count, duration);
				}

			} else {

				if (duration != 0) {
					
					// The duration is written into the caller's map itself, so it stays there
					// after the call.
					attributes.put("duration", String.valueOf(duration));
				}

				instance.buildEventWithMap(context, eventId, attributes);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 
	 * 构建普通事件 json 并缓存
	 * 
	 * */
	private synchronized void buildAndSendEvent(Context context,
			String eventId, String label, int count, long duration) {

		SharedPreferences prefs = SessionStore.getPreferences(context);

		if (prefs == null) {

			return ;
		}

		// Example: eventId "buy", label "buy", count 1, duration 0 and no stored page give
		// sdkData_type "event", datetime set to the current milliseconds as text, eventid "buy",
		// label "buy", count 1, and the context's class name as pageName.
		String ts = System.currentTimeMillis() + "";

		JSONObject json = new JSONObject();

		try {
			json.put("sdkData_type", "event");

			json.put("datetime", ts);

			json.put("eventid", eventId);

			json.put("label", label);

			json.put("count", count);

			String value = prefs.getString("startPage", "");

			// pageName falls back to the context's class name when beginPage has not stored a
			// page.
			json.put("pageName",TextUtils.isEmpty(value) ? context.getClass().getName() : value);

			if (duration != 0) {

				json.put("duration", duration);
			}
			
		} catch (JSONException e) {

			return;
		}

		StatsSender.cacheEventData(context, json);
	}

	/**
	 * 自定义attributes 事件
	 * 
	 * @param eventId
	 *            事件id 
	 * @param attributes
	 *            事件定义的 字段
	 * */
	static void logEventWithMap(Context context,
			String eventId, Map<String, String> attributes) {

		// The event id also serves as the label, and the count is 1.
		recordCountedEvent(context,eventId, eventId, 1, attributes, 0);
	}

	/**
	 * 自定义事件的一个简化版本
	 * 
	 * */
	static void logSimpleEvent(Context context, String eventId) {

		recordCountedEvent(context, eventId, eventId, 1, null, 0);
	}

	/**
	 * 带 label 的自定义事件
	 * */
	static void logLabeledEvent(Context context, String eventId, String label) {

		recordCountedEvent(context, eventId, label, 1, null, 0);
	}

	
	private synchronized void buildEventWithMap(Context context,
			String eventId, Map<String, String> attributes) {

		SharedPreferences prefs = SessionStore.getPreferences(context);

		if (prefs == null) {

			return ;
		}

		// A null result from buildEventJson means nothing is cached.
		JSONObject json = StatsUtils.buildEventJson(attributes, eventId, prefs,context);

		if (json != null) {

			StatsSender.cacheEventData(context, json);
		}
	}

	/**
	 * 统计事件的停留时间
	 * */
	static void logEventWithDuration(Context context, String eventId,
			String label, long duration) {

		if (context == null) {

			return;
		}
		
		if (eventId == null || "".equals(eventId)) {

			return;
		}

		if (label == null || "".equals(label)) {

			return;
		}

		// Zero is accepted, but buildAndSendEvent then leaves out the duration field because it
		// only writes a non-zero value.
		if (duration < 0) {

			return;
		}

		try {
			
			recordCountedEvent(context, eventId, label, 1, null, duration);

		} catch (Exception e) {

		}
	}

	/**
	 * 判断迭代器中是否包含指定的 key
	 * */
	private static boolean iteratorContains(Iterator<String> iterator,
			String value) {

			// Advances the iterator it is given and stops at the first matching key, so each
			// lookup needs a fresh keys() iterator.
			while (iterator.hasNext()) {

				String key = iterator.next().toString();

				if (key.equals(value)) {

					return true;
				}
			}

		return false;
	}

	/**
	 * With an empty key it either extends the current session trace or starts a new session. Any
	 * other key only appends a timing to the trace, and only the empty-key path checks whether the
	 * session has expired.
	 */
	static void trackSession(Context appContext, String key, Long ts, String extra) {

		SharedPreferences prefs = SessionStore.getPreferences(appContext);

		long start_millis = prefs.getLong("start_millis", -1);

		long end_millis = prefs.getLong("end_millis", -1);

		if ("".equals(key)) {

			// isSessionActive runs first and, for an expired session, stores sess_dur from the old
			// start_millis and end_millis before start_millis is replaced below. With
			// sessionTrackingEnabled false, the new-session branch is always taken.
			if (isSessionActive(prefs) && sessionTrackingEnabled) {

				sessionBuffer.setLength(0);

				start_millis = prefs.getLong("start_millis", -1);

				String sessionId = prefs.getString("sessionid", "");// 会话ID

				String tempData = InfoCollector.getTempData(appContext);

				LogUtils.i("onEvent3()---同一会话中tempdata="+ tempData);
				//同一会话
				if (!TextUtils.isEmpty(tempData)) {
					
					sessionBuffer.append(tempData);

				} else {

					sessionBuffer.append("si=" + sessionId);
					sessionBuffer.append("~ope=");
				}
				
				if (!tempData.endsWith("|")) {
					
					sessionBuffer.append("|");
				}

				// Here key is empty, so the segment reads "##offset#extra". For example,
				// start_millis 1000, ts 2500 and extra "x" append "|##1500#x" to a trace that does
				// not end in "|".
				sessionBuffer.append("#");
				sessionBuffer.append(key);
				sessionBuffer.append("#");
				sessionBuffer.append(ts - start_millis);
				sessionBuffer.append("#");
				sessionBuffer.append(extra);

				SessionStore.cacheSessionData(appContext, sessionBuffer.toString());

			} else {

				// The new session starts at ts, and later offsets in beginPageAt, endPageAt and
				// this method are measured from it.
				prefs.edit()
						.putLong("start_millis", Long.valueOf(ts.longValue()))
						.commit();

				// firstStartApp defaults to true and is cleared after the first session, so only
				// the first launch writes sessionid directly before calling saveAndSendSession.
				if (prefs.getBoolean("firstStartApp", true)) {

					String sessionId = InfoCollector.generateSessionId("demoapp",
							appContext);

					prefs.edit().putString("sessionid", sessionId).commit();

					SessionTracker.saveAndSendSession(appContext, false, key, extra, ts, prefs);

					prefs.edit().putBoolean("firstStartApp", false).commit();

					SessionStore.saveSessionId(sessionId, prefs);

				} else {

					String sessionId = InfoCollector.generateSessionId("demoapp",appContext);

					SessionStore.saveSessionId(sessionId, prefs);

					SessionTracker.saveAndSendSession(appContext, false, key, extra, ts, prefs);
				}
			}

		} else {

			sessionBuffer.setLength(0);

			start_millis = prefs.getLong("start_millis", -1);

			String sessionId = prefs.getString("sessionid", "");// 会话ID

			String tempData = InfoCollector.getTempData(appContext);

			if (!TextUtils.isEmpty(tempData)) {

				sessionBuffer.append(tempData);

			} else {

				sessionBuffer.append("si=" + sessionId);
				sessionBuffer.append("~ope=");
			}

			// This path adds neither a "|" separator nor the key. For example, start_millis 1000,
			// ts 2500 and extra "x" append "#1500#x".
			sessionBuffer.append("#");
			sessionBuffer.append(ts - start_millis);
			sessionBuffer.append("#");
			sessionBuffer.append(extra);

			SessionStore.cacheSessionData(appContext, sessionBuffer.toString());
		}
	}
}
