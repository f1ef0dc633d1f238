package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Keeps session timing in the "xywy_sdk_sp"+package preferences and caches records in app-private
 * files whose names start with filePrefix plus the package name.
 */
final class SessionStore {
	private Context context;

	public static boolean firstSession = true;

	protected static final SessionTracker helper = new SessionTracker();
	private static String filePrefix = "xywy_filename_cached_";

	protected static String cachedFileName;

	/**
	 * A current file of 2048 bytes or more is rolled over into a numbered history file.
	 */
	private static int maxFileSize = 2 * 1024;
	/**
	 * Once the cached history files total more than 204800 bytes, pruneCachedFiles deletes all of
	 * them.
	 */
	private static int maxCacheBytes = 200 * 1024;

	private static long mainThreadId;

	protected SessionStore(Context c) {
		this.context = c;
	}

	/**
	 * Appends "pageOffset#activity#sinceSessionStart#onPage|" to the current file. With
	 * start_millis=1000, startPage_time=4000 and now=9000 the record is "3000#Main#8000#5000|".
	 * Nothing is written while start_millis is -1.
	 */
	protected final synchronized void onPause(Context context_,
			long timenow_millis, String currentActivity) {
		this.context = context_;
		if (TextUtils.isEmpty(currentActivity)) {
			return;
		}
		SharedPreferences localSharedPreferences = getPreferences(context_);
		if (localSharedPreferences == null) {
			return;
		}
		String localstartPage = localSharedPreferences.getString("startPage",
				"");
		long startPage_time = localSharedPreferences.getLong("startPage_time",
				-1);
		long l1 = localSharedPreferences.getLong("start_millis", -1);
		if (l1 != -1) {
			SharedPreferences.Editor localEditor2 = localSharedPreferences
					.edit();
			localEditor2.putLong("end_millis", timenow_millis);
			// startPage is cleared so the page is not counted open again.
			localEditor2.putString("startPage", "");
			localEditor2.commit();
			MobileAgent.sessionBuffer.setLength(0);
			String aa = InfoCollector.readCurrentFile(context);
			LogUtils.e("saveDataOnPause2()---离开页面的时间---temp=" + aa);
			if (!TextUtils.isEmpty(aa)) {
				MobileAgent.sessionBuffer.append(aa);
				// Keeps records separated by "|" even when the file ends mid-record.
				if (!aa.endsWith("|")) {
					MobileAgent.sessionBuffer.append("|");
				}
				MobileAgent.sessionBuffer.append(startPage_time - l1);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(currentActivity);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - l1);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startPage_time);
				MobileAgent.sessionBuffer.append("|");
				cacheSessionData(context, MobileAgent.sessionBuffer.toString());
			} else {
				// No current file yet, so the header "si=<sessionid>~ope=|" starts the content.
				String sessionid = localSharedPreferences.getString("sessionid",
						"");
				MobileAgent.sessionBuffer.append("si=" + sessionid);
				MobileAgent.sessionBuffer.append("~ope=");
				MobileAgent.sessionBuffer.append("|");
				MobileAgent.sessionBuffer.append(startPage_time - l1);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(currentActivity);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - l1);
				MobileAgent.sessionBuffer.append("#");
				MobileAgent.sessionBuffer.append(timenow_millis - startPage_time);
				MobileAgent.sessionBuffer.append("|");
				cacheSessionData(context, MobileAgent.sessionBuffer.toString());
			}

		}
	}

	/**
	 * Either appends "offset#activity" inside an active session, or starts a new session with a
	 * new session id.
	 */
	protected final synchronized void onPageStart(Context context_,
			long timenow_millis, String currentActivity) {
		this.context = context_;
		SharedPreferences localSharedPreferences = getPreferences(this.context);
		if (localSharedPreferences == null) {
			LogUtils.e("localSharedPreferences == null---return;");
			return;
		}
		// Written before the session check so onPause measures page time from here in both
		// branches.
		localSharedPreferences.edit().putLong("startPage_time", timenow_millis)
				.commit();
		if (MobileAgent.isSessionActive(localSharedPreferences)
				&& MobileAgent.sessionTrackingEnabled) {
			LogUtils.e("------------------------------同一会话中");
			if (!TextUtils.isEmpty(currentActivity)) {
				long l1 = timenow_millis
						- localSharedPreferences.getLong("start_millis", -1);
				SharedPreferences.Editor localEditor = localSharedPreferences
						.edit();
				localEditor.putString("startPage", currentActivity);
				localEditor.commit();
				MobileAgent.sessionBuffer.setLength(0);
				String temp = InfoCollector.readCurrentFile(context_);
				LogUtils.i("saveSameSession2()---同一会话中temp------------------------------="
						+ temp);
				if (!TextUtils.isEmpty(temp)) {
					MobileAgent.sessionBuffer.append(temp);
					if (!temp.endsWith("|")) {
						MobileAgent.sessionBuffer.append("|");
					}
					// No trailing "|": the next onPause adds it before its own record.
					MobileAgent.sessionBuffer.append(l1);
					MobileAgent.sessionBuffer.append("#");
					MobileAgent.sessionBuffer.append(currentActivity);
					cacheSessionData(context_,
							MobileAgent.sessionBuffer.toString());
				} else {
					String sessionid = localSharedPreferences.getString(
							"sessionid", "");
					MobileAgent.sessionBuffer.append("si=" + sessionid);
					MobileAgent.sessionBuffer.append("~ope=");
					MobileAgent.sessionBuffer.append("|");
					MobileAgent.sessionBuffer.append(l1);
					MobileAgent.sessionBuffer.append("#");
					MobileAgent.sessionBuffer.append(currentActivity);
					cacheSessionData(context_,
							MobileAgent.sessionBuffer.toString());
				}

			}
			LogUtils.e("同一会话中---sessionid="
					+ localSharedPreferences.getString("sessionid", null));
			return;
		}
		LogUtils.i("不同的会话----------------------------------");
		// start_millis marks the start of the new session; every offset is measured from it.
		localSharedPreferences.edit().putLong("start_millis", timenow_millis)
				.commit();
		boolean fistStartApp = localSharedPreferences.getBoolean(
				"firstStartApp", true);
		if (fistStartApp) {
			String sessionid = InfoCollector.generateSessionId("xywy", context_);
			LogUtils.e("不同的会话---sessionid=" + sessionid);
			// The id is stored before saveAndSendSession receives these preferences, and
			// firstStartApp is cleared only after that call.
			localSharedPreferences.edit().putString("sessionid", sessionid)
					.commit();
			SessionTracker.saveAndSendSession(context_, true, currentActivity,
					"", timenow_millis, localSharedPreferences);
			localSharedPreferences.edit().putBoolean("firstStartApp", false)
					.commit();
			saveSessionId(sessionid, localSharedPreferences);
		} else {
			String sessionid = InfoCollector.generateSessionId("xywy", context_);
			LogUtils.e("不是第一次启动app，一次新的会话---sessionid=" + sessionid);
			saveSessionId(sessionid, localSharedPreferences);
			SessionTracker.saveAndSendSession(context_, true, currentActivity,
					"", timenow_millis, localSharedPreferences);
		}
	}

	/**
	 * Only acts for the same context the last onPause or onPageStart stored. It closes the open
	 * session: the elapsed time is added to duration, e.g. start 1000, now 61000, duration 5000
	 * gives 65000.
	 */
	protected final synchronized void onResume(Context context_) {
		if (this.context != context_) {
			return;
		}
		this.context = context_;
		SharedPreferences localSharedPreferences = getPreferences(context_);
		if (localSharedPreferences == null) {
			return;
		}
		long l1 = localSharedPreferences.getLong("start_millis", -1);
		if (l1 != -1) {
			long l2 = System.currentTimeMillis();
			long l3 = l2 - l1;
			long l4 = localSharedPreferences.getLong("duration", 0L);

			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			if (MobileAgent.activityTrackingEnabled) {
				// Entries have the form "[name,elapsed,now]" and are joined by ";".
				String str = localSharedPreferences.getString("activities", "");
				Class<?> cls = context_.getClass();
				String activityName = cls.getName();
				try {
					if (!"".equals(str)) {
						str = str + ";";
					}
					str = str + "[" + activityName + "," + l3 + ","
							+ System.currentTimeMillis() + "]";

					localEditor.remove("activities");
					localEditor.putString("activities", str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// -1 means no open session. onPause and CrashHandler check for this value.
			localEditor.putLong("start_millis", -1L);
			localEditor.putLong("end_millis", l2);
			localEditor.putLong("duration", l4 + l3);
			localEditor.commit();
			String cachefile = findCachedFile(context_);
			// A send is scheduled only when a history file exists.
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
	 * Returns the first match in fileList order and also stores it in cachedFileName. The current
	 * file ("current_"…) and error files ("err"…) never match this prefix.
	 */
	protected static String findCachedFile(Context context) {
		String[] arrayOfString = context.fileList();
		String tmpPackage = context.getPackageName();
		if (arrayOfString == null) {
			return null;
		}
		for (int i = 0; i < arrayOfString.length; i++) {
			if (arrayOfString[i].startsWith(filePrefix + tmpPackage)) {
				cachedFileName = arrayOfString[i];
				return arrayOfString[i];
			}
		}
		return null;
	}

	protected static String findErrorFile(Context context) {
		String[] arrayOfString = context.fileList();
		String tmpPackage = context.getPackageName();
		if (arrayOfString == null) {
			return null;
		}
		for (int i = 0; i < arrayOfString.length; i++) {
			if (arrayOfString[i].startsWith("err" + filePrefix + tmpPackage)) {
				cachedFileName = arrayOfString[i];
				return arrayOfString[i];
			}
		}
		return null;
	}

	protected static void deleteCurrentFile(Context context) {
		String filename = getCurrentFileName(context);
		context.deleteFile(filename);
	}

	/**
	 * Returns the lowest index in 0..len-1 that no history file uses. For example, files _0 and _2
	 * give _1. If every index is taken, it returns _len. A suffix that does not parse leaves its
	 * slot at 0.
	 */
	private static synchronized String getNextFileName(Context context) {
		String localPackage = context.getPackageName();
		String[] arrayOfString = context.fileList();
		if ((arrayOfString == null) || (arrayOfString.length == 0)) {
			return filePrefix + localPackage + "_0";
		}
		int len = arrayOfString.length;
		int[] IntArray = new int[len];
		for (int i = 0; i < len; i++) {
			try {
				if (!arrayOfString[i].startsWith(filePrefix + localPackage)) {
					continue;
				}
				String[] arrayOfString3 = arrayOfString[i].split("_");
				int number = Integer.parseInt(arrayOfString3[(arrayOfString3.length - 1)]);
				IntArray[i] = number;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < len; i++) {
			boolean bool = true;
			int j = 0;
			while (j < len) {
				if (i == IntArray[j]) {
					bool = false;
					break;
				}
				j++;
			}
			if (bool) {
				return filePrefix + localPackage + "_" + i;
			}
		}
		return filePrefix + localPackage + "_" + len;
	}

	/**
	 * Same index search for error files. With 20 or more error files, all of them are deleted and
	 * numbering restarts at _0.
	 */
	private static synchronized String getNextErrorFileName(Context context) {
		int k;
		String str2;
		String str3;
		String str1 = context.getPackageName();
		String[] items = context.fileList();
		if ((items == null) || (items.length == 0)) {
			str3 = "err" + filePrefix + str1 + "_0";
			return str3;
		}
		int len = items.length;
		int[] IntArray = new int[len];
		int errCount = 0;
		ArrayList tmp = new ArrayList();
		for (int i = 0; i < len; i++) {
			str2 = items[i];
			if (str2.startsWith("err" + filePrefix + str1) == true) {
				errCount++;
				tmp.add(items[i]);

				String[] s = items[i].split("_");
				k = Integer.parseInt(s[(s.length - 1)]);
				IntArray[i] = k;
			}
		}
		if (errCount > 19) {
			for (int i1 = 0; i1 < tmp.size(); i1++) {
				String fileName = (String) tmp.get(i1);

				context.deleteFile(fileName);
			}
			return "err" + filePrefix + str1 + "_" + "0";
		}
		for (int j = 0; j < len; j++) {
			boolean flag = true;
			for (k = 0; k < len; k++) {
				if (j == IntArray[k]) {
					flag = false;
					break;
				}
			}

			if (flag) {
				return "err" + filePrefix + str1 + "_" + j;
			}
		}
		return "err" + filePrefix + str1 + "_" + len;
	}

	/**
	 * Returns null for a null context, and callers return early on null.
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
			String str) {
		// MODE_PRIVATE truncates the file, so str must be the whole file content. That is why
		// callers reread the current file and append to it.
		try {
			String cur_filename = getCurrentFileName(context);
			FileOutputStream localFileOutputStream = context
					.openFileOutput(cur_filename, Context.MODE_PRIVATE);
			localFileOutputStream.write(str.getBytes());
			localFileOutputStream.flush();
			File localFile = new File(context.getFilesDir().getPath(),
					cur_filename);
			if (localFile.length() >= maxFileSize) {
				SharedPreferences sharedPreferences = getPreferences(context);
				// The session id that filled this file is kept as last_sessid.
				String str2 = sharedPreferences.getString("sessionid", "");
				sharedPreferences.edit().putString("last_sessid", str2)
						.commit();
				localFileOutputStream = context.openFileOutput(
						getNextFileName(context), Context.MODE_PRIVATE);
				FileInputStream localFileInputStream = context
						.openFileInput(cur_filename);
				byte[] arrayOfByte = new byte[1024];
				int j;
				while ((j = localFileInputStream.read(arrayOfByte)) != -1) {
					localFileOutputStream.write(arrayOfByte, 0, j);
				}
				localFileOutputStream.flush();
				ArrayList<String> temp = new ArrayList<String>();
				// Fills temp with every history file name, and deletes them all if their total
				// exceeds 204800 bytes. The list still goes to StatsTask.
				pruneCachedFiles(context, context.getPackageName(), temp);
				if (MobileAgent.mSendDataThreadPool != null) {
					MobileAgent.mSendDataThreadPool.execute(new StatsTask(
							context, temp));
				}
				// Deleting the current file makes the next caller start a fresh header.
				deleteCurrentFile(context);

			}
		} catch (FileNotFoundException localFileNotFoundException) {
			LogUtils.i("cacheJSONObjectToFile catch localFileNotFoundException="
					+ localFileNotFoundException);
			return;
		} catch (java.io.IOException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the id only on the first call in this process, or while session tracking is enabled.
	 * The commit happens in either case.
	 */
	protected static void saveSessionId(String sessionid,
			SharedPreferences localSharedPreferences) {
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		if ((firstSession) || (MobileAgent.sessionTrackingEnabled != false)) {
			localEditor.putString("sessionid", sessionid);
			firstSession = false;
		}
		localEditor.commit();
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
			FileOutputStream localFileOutputStream = null;
			try {
				localFileOutputStream = context.openFileOutput(filename,
						Context.MODE_PRIVATE);
				localFileOutputStream.write(data.toString().getBytes());
				localFileOutputStream.flush();
				// errorInfo is cleared only after the write succeeded.
				getPreferences(context).edit().putString("errorInfo", "")
						.commit();
				return;
			} catch (Exception localException2) {
				return;
			} finally {
				if (localFileOutputStream != null) {
					try {
						localFileOutputStream.close();
						return;
					} catch (IOException localIOException3) {
						localIOException3.printStackTrace();
						return;
					}
				}
			}
		} else {
			FileInputStream temFileInputStream = null;
			String cache_tmp_filename = getCurrentFileName(context);
			FileOutputStream localFileOutputStream1 = null;
			FileOutputStream localFileOutputStream2 = null;
			try {
				localFileOutputStream1 = context.openFileOutput(
						cache_tmp_filename, Context.MODE_PRIVATE);
				localFileOutputStream1.write(data.toString().getBytes());
				localFileOutputStream1.flush();
				File localFile = new File(context.getFilesDir().getPath(),
						cache_tmp_filename);
				if (localFile.length() >= maxFileSize) {
					localFileOutputStream2 = context.openFileOutput(
							getNextFileName(context), Context.MODE_PRIVATE);
					temFileInputStream = context
							.openFileInput(cache_tmp_filename);
					byte[] arrayOfByte = new byte[1024];
					int j;
					while ((j = temFileInputStream.read(arrayOfByte)) != -1) {
						localFileOutputStream2.write(arrayOfByte, 0, j);
					}
					localFileOutputStream2.flush();
					deleteCurrentFile(context);
				}

			} catch (FileNotFoundException localFileNotFoundException) {
				LogUtils.i("cacheJSONObjectToFile catch localFileNotFoundException="
						+ localFileNotFoundException);
				return;
			} catch (java.io.IOException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			} finally {
				if (localFileOutputStream1 != null) {
					try {
						localFileOutputStream1.close();
					} catch (IOException localIOException1) {
						localIOException1.printStackTrace();
					}
				}
				if (localFileOutputStream2 != null) {
					try {
						localFileOutputStream2.close();
					} catch (IOException localIOException2) {
						localIOException2.printStackTrace();
					}
				}
				if (temFileInputStream != null) {
					try {
						temFileInputStream.close();
					} catch (IOException localIOException3) {
						localIOException3.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * Crash reports go to "err"-prefixed files, which are outside pruneCachedFiles and are capped
	 * by getNextErrorFileName instead.
	 */
	protected static void cacheErrorInfo(Context context, JSONObject data) {
		String filename = getNextErrorFileName(context);
		try {
			FileOutputStream localFileOutputStream1 = context.openFileOutput(
					filename, Context.MODE_PRIVATE);
			localFileOutputStream1.write(data.toString().getBytes());
			localFileOutputStream1.flush();
		} catch (Exception localException) {
		}
	}

	protected static synchronized void cacheToHistoryFile(Context paramContext,
			String paramJSONObject) {
		String str = getNextFileName(paramContext);
		try {
			FileOutputStream localFileOutputStream = paramContext
					.openFileOutput(str, Context.MODE_PRIVATE);
			localFileOutputStream.write(paramJSONObject.getBytes());
			localFileOutputStream.flush();
		} catch (Exception localException2) {
			LogUtils.i("cacheDataToHistoryFile---Exception=" + localException2);
		}
		final Context localContext = paramContext;
		// Without a collect URL the history file is kept, and no pruning or sending happens.
		if (TextUtils.isEmpty(MobileAgent.tokenCollectUrl)) {
			LogUtils.i("MobileAgent.SEND_URL is empty,return");
			return;
		}
		ArrayList<String> filenamelist = new ArrayList<String>();
		pruneCachedFiles(paramContext, paramContext.getPackageName(),
				filenamelist);
		if (MobileAgent.mSendDataThreadPool != null) {
			MobileAgent.mSendDataThreadPool.execute(new StatsTask(
					localContext, filenamelist));
		} else {
			LogUtils.i("MobileAgent.mSendDataThreadPool is null");
		}
	}

	/**
	 * Adds every history file name to filenamelist. With 101 files of 2048 bytes (206848 >
	 * 204800), all of them are deleted and true is returned.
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

				boolean result = context.deleteFile((String) filenamelist
						.get(i));
				LogUtils.e(Thread.currentThread().getId() + "------deleteFile="
						+ result + "------" + (String) filenamelist.get(i));
			}
			return true;
		}

		return false;
	}
}
