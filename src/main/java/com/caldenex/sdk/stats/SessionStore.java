/*
 * Keeps usage-statistics session state in per-app shared preferences and buffers page records in
 * files in the app's private files directory. onPageStart opens or continues a session and starts
 * a page, onPause closes the page, and onResume ends the timing started at start_millis.
 * onPageStart and onPause rebuild the text in MobileAgent.sessionBuffer from the current file and
 * rewrite that file through cacheSessionData. Once the current file reaches 2 KiB, its content is
 * copied into a numbered history file, history files are pruned against a 200 KiB total, and
 * StatsTask is queued on MobileAgent.mSendDataThreadPool when that pool exists. Crash reports go
 * to separate numbered error files.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

final class SessionStore {
	private Context context;

	/**
	 * Lets saveSessionId store an id once per process even when session tracking is disabled;
	 * cleared after that first store.
	 */
	public static boolean firstSession = true;

	protected static final SessionTracker helper = new SessionTracker();
	/**
	 * Shared by three name families: history files start with it plus the package name, the
	 * current file has current_ in front, and error files have err in front. Because of those
	 * front parts, neither the current file nor error files pass a history-file prefix check.
	 */
	private static String filePrefix = "xywy_filename_cached_";

	/**
	 * Last name found by findCachedFile or findErrorFile.
	 */
	protected static String cachedFileName;

	/**
	 * The current file rolls over at 2048 bytes; maxCacheBytes is 204800 bytes summed over all
	 * history files.
	 */
	private static int maxFileSize = 2 * 1024;
	private static int maxCacheBytes = 200 * 1024;

	/**
	 * Captured at class load so cacheSessionJson can tell main-thread calls apart.
	 */
	private static long mainThreadId = Looper.getMainLooper().getThread().getId();

	protected SessionStore(Context c) {
		this.context = c;
	}

	/**
	 * Does nothing for an empty activity name or while no session start is stored (start_millis
	 * -1). Otherwise it closes the page by appending a record to the current file's content: page
	 * offset, activity, session time and page time. For example, with start_millis 1000,
	 * startPage_time 4000 and now 9000 the record is 3000#Main#8000#5000|.
	 */
	protected final synchronized void onPause(Context context_,
			long timenow_millis, String currentActivity) {
		this.context = context_;
		if (TextUtils.isEmpty(currentActivity)) {
			return;
		}
		SharedPreferences prefs = getPreferences(context_);
		if (prefs == null) {
			return;
		}
		String startPage = prefs.getString("startPage",
				"");
		long startPage_time = prefs.getLong("startPage_time",
				-1);
		long startMillis = prefs.getLong("start_millis", -1);
		if (startMillis != -1) {
			SharedPreferences.Editor editor = prefs
					.edit();
			editor.putLong("end_millis", timenow_millis);
			editor.putString("startPage", "");
			editor.commit();
			MobileAgent.sessionBuffer.setLength(0);
			String currentData = InfoCollector.readCurrentFile(context);
			LogUtils.e("saveDataOnPause2()---离开页面的时间---temp=" + currentData);
			if (!TextUtils.isEmpty(currentData)) {
				MobileAgent.sessionBuffer.append(currentData);
				// An open page entry written by onPageStart has no trailing separator, so one is
				// added before the new record.
				if (!currentData.endsWith("|")) {
					MobileAgent.sessionBuffer.append("|");
				}
				MobileAgent.sessionBuffer.append(startPage_time - startMillis);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(currentActivity);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startMillis);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startPage_time);
				MobileAgent.sessionBuffer.append("|");
				cacheSessionData(context, MobileAgent.sessionBuffer.toString());
			} else {
				String sessionid = prefs.getString("sessionid",
						"");
				MobileAgent.sessionBuffer.append("si=" + sessionid);
				MobileAgent.sessionBuffer.append("~ope=");
				MobileAgent.sessionBuffer.append("|");
				MobileAgent.sessionBuffer.append(startPage_time - startMillis);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(currentActivity);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startMillis);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startPage_time);
				MobileAgent.sessionBuffer.append("|");
				cacheSessionData(context, MobileAgent.sessionBuffer.toString());
			}

		}
	}

	/**
	 * Always stores startPage_time first, so the next onPause measures the page from here. Inside
	 * an active session with tracking enabled it only appends an open page entry; otherwise it
	 * starts a new session at timenow_millis with a fresh id.
	 */
	protected final synchronized void onPageStart(Context context_,
			long timenow_millis, String currentActivity) {
		this.context = context_;
		SharedPreferences prefs = getPreferences(this.context);
		if (prefs == null) {
			LogUtils.e("localSharedPreferences == null---return;");
			return;
		}
		prefs.edit().putLong("startPage_time", timenow_millis)
				.commit();
		if (MobileAgent.isSessionActive(prefs)
				&& MobileAgent.sessionTrackingEnabled) {
			LogUtils.e("------------------------------同一会话中");
			if (!TextUtils.isEmpty(currentActivity)) {
				// Offset of the page from the session start; 4000 - 1000 = 3000 gives the entry
				// 3000#Main with no trailing |, which onPause completes.
				long pageOffset = timenow_millis
						- prefs.getLong("start_millis", -1);
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putString("startPage", currentActivity);
				editor.commit();
				MobileAgent.sessionBuffer.setLength(0);
				String temp = InfoCollector.readCurrentFile(context_);
				LogUtils.i("saveSameSession2()---同一会话中temp------------------------------="
						+ temp);
				if (!TextUtils.isEmpty(temp)) {
					MobileAgent.sessionBuffer.append(temp);
					if (!temp.endsWith("|")) {
						MobileAgent.sessionBuffer.append("|");
					}
					MobileAgent.sessionBuffer.append(pageOffset);
					MobileAgent.sessionBuffer.append("#");
					MobileAgent.sessionBuffer.append(currentActivity);
					cacheSessionData(context_,
							MobileAgent.sessionBuffer.toString());
				} else {
					String sessionid = prefs.getString(
							"sessionid", "");
					MobileAgent.sessionBuffer.append("si=" + sessionid);
					MobileAgent.sessionBuffer.append("~ope=");
					MobileAgent.sessionBuffer.append("|");
					MobileAgent.sessionBuffer.append(pageOffset);
					MobileAgent.sessionBuffer.append("#");
					MobileAgent.sessionBuffer.append(currentActivity);
					cacheSessionData(context_,
							MobileAgent.sessionBuffer.toString());
				}

			}
			LogUtils.e("同一会话中---sessionid="
					+ prefs.getString("sessionid", null));
			return;
		}
		LogUtils.i("不同的会话----------------------------------");
		prefs.edit().putLong("start_millis", timenow_millis)
				.commit();
		boolean fistStartApp = prefs.getBoolean(
				"firstStartApp", true);
		// On the very first start the id is written directly and firstStartApp is cleared after
		// the send; later sessions write the id only through saveSessionId, which can skip the
		// write, and do so before the send.
		if (fistStartApp) {
			String sessionid = InfoCollector.generateSessionId("xywy", context_);
			LogUtils.e("不同的会话---sessionid=" + sessionid);
			prefs.edit().putString("sessionid", sessionid)
					.commit();
			SessionTracker.saveAndSendSession(context_, true, currentActivity,
					"", timenow_millis, prefs);
			prefs.edit().putBoolean("firstStartApp", false)
					.commit();
			saveSessionId(sessionid, prefs);
		} else {
			String sessionid = InfoCollector.generateSessionId("xywy", context_);
			LogUtils.e("不是第一次启动app，一次新的会话---sessionid=" + sessionid);
			saveSessionId(sessionid, prefs);
			SessionTracker.saveAndSendSession(context_, true, currentActivity,
					"", timenow_millis, prefs);
		}
	}

	/**
	 * Acts only for the context last given to this object and only while start_millis is set. It
	 * adds the time since start_millis to the running duration (5000 plus 2000 elapsed stores
	 * 7000) and can append [class name, elapsed, current time] to the activities list. It then
	 * clears start_millis, so a following onPause records nothing, and queues an upload if a
	 * history file is waiting.
	 */
	protected final synchronized void onResume(Context context_) {
		if (this.context != context_) {
			return;
		}
		this.context = context_;
		SharedPreferences prefs = getPreferences(context_);
		if (prefs == null) {
			return;
		}
		long startMillis = prefs.getLong("start_millis", -1);
		if (startMillis != -1) {
			long now = System.currentTimeMillis();
			long elapsed = now - startMillis;
			long duration = prefs.getLong("duration", 0L);

			SharedPreferences.Editor editor = prefs
					.edit();
			if (MobileAgent.activityTrackingEnabled) {
				String str = prefs.getString("activities", "");
				Class<?> cls = context_.getClass();
				String activityName = cls.getName();
				try {
					// The separator goes only between entries, so the list never starts with a
					// semicolon.
					if (!"".equals(str)) {
						str = str + ";";
					}
					str = str + "[" + activityName + "," + elapsed + ","
							+ System.currentTimeMillis() + "]";

					editor.remove("activities");
					editor.putString("activities", str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			editor.putLong("start_millis", -1L);
			editor.putLong("end_millis", now);
			editor.putLong("duration", duration + elapsed);
			editor.commit();
			String cachefile = findCachedFile(context_);
			if ((cachefile != null)) {
				if (MobileAgent.mSendDataThreadPool != null) {
					MobileAgent.mSendDataThreadPool.execute(new StatsTask(
							context_));
				}
			}
		}
	}

	protected static String getCurrentFileName(Context context) {
		String tmpPackage = context.getPackageName();
		String cur_filename = "current_" + filePrefix + tmpPackage;
		return cur_filename;
	}

	/**
	 * Returns the first history file in fileList order, not necessarily the lowest-numbered one,
	 * and remembers it in cachedFileName.
	 */
	protected static String findCachedFile(Context context) {
		String[] fileNames = context.fileList();
		String tmpPackage = context.getPackageName();
		if (fileNames == null) {
			return null;
		}
		for (int i = 0; i < fileNames.length; i++) {
			if (fileNames[i].startsWith(filePrefix + tmpPackage)) {
				cachedFileName = fileNames[i];
				return fileNames[i];
			}
		}
		return null;
	}

	/**
	 * Same search over error files, writing to the same cachedFileName field.
	 */
	protected static String findErrorFile(Context context) {
		String[] fileNames = context.fileList();
		String tmpPackage = context.getPackageName();
		if (fileNames == null) {
			return null;
		}
		for (int i = 0; i < fileNames.length; i++) {
			if (fileNames[i].startsWith("err" + filePrefix + tmpPackage)) {
				cachedFileName = fileNames[i];
				return fileNames[i];
			}
		}
		return null;
	}

	protected static void deleteCurrentFile(Context context) {
		String filename = getCurrentFileName(context);
		context.deleteFile(filename);
	}

	/**
	 * Picks the lowest index not used by an existing history file, reading each index from the
	 * text after the last underscore. With history files _0 and _2 present it returns _1; a name
	 * whose tail is not a number is logged and skipped. If every index below the file count is
	 * taken, the count itself is returned.
	 */
	private static synchronized String getNextFileName(Context context) {
		String packageName = context.getPackageName();
		String[] fileNames = context.fileList();
		if ((fileNames == null) || (fileNames.length == 0)) {
			return filePrefix + packageName + "_0";
		}
		int len = fileNames.length;
		int[] indexes = new int[len];
		for (int i = 0; i < len; i++) {
			try {
				if (!fileNames[i].startsWith(filePrefix + packageName)) {
					continue;
				}
				String[] parts = fileNames[i].split("_");
				int number = Integer.parseInt(parts[(parts.length - 1)]);
				indexes[i] = number;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < len; i++) {
			boolean free = true;
			int j = 0;
			while (j < len) {
				if (i == indexes[j]) {
					free = false;
					break;
				}
				j++;
			}
			if (free) {
				return filePrefix + packageName + "_" + i;
			}
		}
		return filePrefix + packageName + "_" + len;
	}

	/**
	 * Same lowest-free-index search over error files, except that once 20 or more error files
	 * exist, all of them are deleted and numbering restarts at _0, so at most 20 are kept.
	 */
	private static synchronized String getNextErrorFileName(Context context) {
		int k;
		String name;
		String packageName = context.getPackageName();
		String[] items = context.fileList();
		if ((items == null) || (items.length == 0)) {
			return "err" + filePrefix + packageName + "_0";
		}
		int len = items.length;
		int[] indexes = new int[len];
		int errCount = 0;
		ArrayList tmp = new ArrayList();
		for (int i = 0; i < len; i++) {
			name = items[i];
			if (name.startsWith("err" + filePrefix + packageName) == true) {
				errCount++;
				tmp.add(items[i]);

				String[] s = items[i].split("_");
				k = Integer.parseInt(s[(s.length - 1)]);
				indexes[i] = k;
			}
		}
		if (errCount > 19) {
			for (int i = 0; i < tmp.size(); i++) {
				String fileName = (String) tmp.get(i);

				context.deleteFile(fileName);
			}
			return "err" + filePrefix + packageName + "_" + "0";
		}
		for (int j = 0; j < len; j++) {
			boolean flag = true;
			for (k = 0; k < len; k++) {
				if (j == indexes[k]) {
					flag = false;
					break;
				}
			}

			if (flag) {
				return "err" + filePrefix + packageName + "_" + j;
			}
		}
		return "err" + filePrefix + packageName + "_" + len;
	}

	/**
	 * Returns null only for a null context; callers that check the result stop when it is null.
	 */
	protected static synchronized SharedPreferences getPreferences(
			Context context) {

		if (context != null) {
			return context.getSharedPreferences("xywy_sdk_sp"
					+ context.getPackageName(), Context.MODE_PRIVATE);
		}

		return null;

	}

	// 把数据缓存到当前文件中，如果当前文件大于规定的文件大小，则将当前文件更名为正常文件
	protected static synchronized void cacheSessionData(Context context,
			String data) {
		// MODE_PRIVATE truncates the file, so data must be the whole file content. That is why
		// callers reread the current file and append to it.
		try {
			String cur_filename = getCurrentFileName(context);
			FileOutputStream outputStream = context
					.openFileOutput(cur_filename, Context.MODE_PRIVATE);
			outputStream.write(data.getBytes());
			outputStream.flush();
			outputStream.close();
			File file = new File(context.getFilesDir().getPath(),
					cur_filename);
			// At 2048 bytes or more, the session id is kept as last_sessid, the file is copied
			// into the next free history file, history files are pruned, an upload of the listed
			// names is queued, and the current file is deleted so the next write starts empty.
			if (file.length() >= maxFileSize) {
				SharedPreferences sharedPreferences = getPreferences(context);
				String sessionId = sharedPreferences.getString("sessionid", "");
				sharedPreferences.edit().putString("last_sessid", sessionId)
						.commit();
				outputStream = context.openFileOutput(
						getNextFileName(context), Context.MODE_PRIVATE);
				FileInputStream inputStream = context
						.openFileInput(cur_filename);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, count);
				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();
				ArrayList<String> temp = new ArrayList<String>();
				pruneCachedFiles(context, context.getPackageName(), temp);
				if (MobileAgent.mSendDataThreadPool != null) {
					MobileAgent.mSendDataThreadPool.execute(new StatsTask(
							context, temp));
				}
				deleteCurrentFile(context);

			}
		} catch (FileNotFoundException e) {
			// A missing file is only logged and an IOException is ignored; callers get no signal
			// either way.
			LogUtils.i("cacheJSONObjectToFile catch localFileNotFoundException="
					+ e);
			return;
		} catch (java.io.IOException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the id when session tracking is enabled, or once per process via firstSession;
	 * otherwise the old id stays in prefs. The commit runs in both cases.
	 */
	protected static void saveSessionId(String sessionid,
			SharedPreferences prefs) {
		SharedPreferences.Editor editor = prefs.edit();
		if ((firstSession) || (MobileAgent.sessionTrackingEnabled != false)) {
			editor.putString("sessionid", sessionid);
			firstSession = false;
		}
		editor.commit();
	}

	protected static void deleteFile(Context context, String filename) {
		context.deleteFile(filename);
	}

	// On the main thread the data goes straight into a new history file;
	// otherwise it goes into the current file, which is rolled over once full.
	protected synchronized static void cacheSessionJson(Context context,
			JSONObject data) {
		if (Thread.currentThread().getId() == mainThreadId) {
			String filename = getNextFileName(context);
			FileOutputStream outputStream = null;
			try {
				outputStream = context.openFileOutput(filename,
						Context.MODE_PRIVATE);
				outputStream.write(data.toString().getBytes());
				outputStream.flush();
				// Only this main-thread path clears the errorInfo preference, and only after a
				// successful write.
				getPreferences(context).edit().putString("errorInfo", "")
						.commit();
				return;
			} catch (Exception e) {
				return;
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
						return;
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}
				}
			}
		} else {
			FileInputStream temFileInputStream = null;
			String cache_tmp_filename = getCurrentFileName(context);
			FileOutputStream currentOutputStream = null;
			FileOutputStream historyOutputStream = null;
			try {
				currentOutputStream = context.openFileOutput(
						cache_tmp_filename, Context.MODE_PRIVATE);
				currentOutputStream.write(data.toString().getBytes());
				currentOutputStream.flush();
				File file = new File(context.getFilesDir().getPath(),
						cache_tmp_filename);
				// Unlike cacheSessionData, this rollover does not save last_sessid, prune history
				// files or queue an upload.
				if (file.length() >= maxFileSize) {
					historyOutputStream = context.openFileOutput(
							getNextFileName(context), Context.MODE_PRIVATE);
					temFileInputStream = context
							.openFileInput(cache_tmp_filename);
					byte[] buffer = new byte[1024];
					int count;
					while ((count = temFileInputStream.read(buffer)) != -1) {
						historyOutputStream.write(buffer, 0, count);
					}
					historyOutputStream.flush();
					deleteCurrentFile(context);
				}

			} catch (FileNotFoundException e) {
				LogUtils.i("cacheJSONObjectToFile catch localFileNotFoundException="
						+ e);
				return;
			} catch (java.io.IOException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			} finally {
				if (currentOutputStream != null) {
					try {
						currentOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (historyOutputStream != null) {
					try {
						historyOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (temFileInputStream != null) {
					try {
						temFileInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * Each report gets its own error file; write failures are ignored.
	 */
	protected static void cacheErrorInfo(Context context, JSONObject data) {
		String filename = getNextErrorFileName(context);
		try {
			FileOutputStream outputStream = context.openFileOutput(
					filename, Context.MODE_PRIVATE);
			outputStream.write(data.toString().getBytes());
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes data as a new history file. Then, only when an upload URL is configured, it prunes
	 * history files and queues a StatsTask for the collected names.
	 */
	protected static synchronized void cacheToHistoryFile(Context context,
			String data) {
		String filename = getNextFileName(context);
		try {
			FileOutputStream outputStream = context
					.openFileOutput(filename, Context.MODE_PRIVATE);
			outputStream.write(data.getBytes());
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			LogUtils.i("cacheDataToHistoryFile---Exception=" + e);
		}
		if (TextUtils.isEmpty(MobileAgent.tokenCollectUrl)) {
			LogUtils.i("MobileAgent.SEND_URL is empty,return");
			return;
		}
		ArrayList<String> filenamelist = new ArrayList<String>();
		pruneCachedFiles(context, context.getPackageName(),
				filenamelist);
		if (MobileAgent.mSendDataThreadPool != null) {
			MobileAgent.mSendDataThreadPool.execute(new StatsTask(
					context, filenamelist));
		} else {
			LogUtils.i("MobileAgent.mSendDataThreadPool is null");
		}
	}

	/**
	 * Collects every history file name for appId into filenamelist and sums their sizes. When the
	 * total is above 204800 bytes, all of them are deleted and true is returned; the names stay in
	 * the list either way. For example, 101 files of 2048 bytes total 206848 bytes and are all
	 * removed, while 100 such files total exactly 204800 and are kept.
	 */
	private static boolean pruneCachedFiles(Context context, String appId,
			ArrayList<String> filenamelist) {

		String[] files = context.fileList();

		if ((files == null) || (files.length == 0))
			return false;

		Long size = 0L;

		for (int i = 0; i < files.length; ++i) {
			if (files[i].startsWith(filePrefix + appId)) {
				File file = new File(context.getFilesDir().getPath(), files[i]);

				size += Long.valueOf(file.length());
				filenamelist.add(files[i]);

			}
		}

		if (size > maxCacheBytes) {
			for (int i = 0; i < filenamelist.size(); i++) {

				boolean result = context.deleteFile(filenamelist
						.get(i));
				LogUtils.e(Thread.currentThread().getId() + "------deleteFile="
						+ result + "------" + filenamelist.get(i));
			}
			return true;
		}

		return false;
	}
}
