/*
 * Builds and caches the session records for a page start or stop, using values kept in
 * SharedPreferences. It writes a "~"-separated header (user id, user type, first-launch flag,
 * first date, session id) into the shared static MobileAgent.sessionBuffer. On a first launch it
 * passes that header to StatsSender.recordPage and stops there. Otherwise it moves the previous
 * session's cached data into the history file, then writes device info plus the header. Last it
 * stores a page record through SessionStore.cacheSessionData. The shared buffer is reset with
 * setLength(0) before each record it builds.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

final class SessionTracker
{
  /**
   * The preferences argument must be non-null. sessionStarted decides whether the stored start
   * time is read (true) or reset to timeMillis (false). pageName and eventData end up in the final
   * page record.
   */
  protected static void saveAndSendSession(Context context, boolean sessionStarted, String pageName, String eventData, long timeMillis, SharedPreferences preferences)
  {
    if (context == null)
    {
      LogUtils.i("paramContext == null---return;");
      return;
    }
    // When the session is not yet started, start_millis and end_millis are both set to timeMillis,
    // so the duration worked out later is 0. For example, timeMillis 5000 gives startTime 5000 and
    // sessDuration 0. When it is started, a missing start_millis yields -1, so the duration
    // becomes timeMillis + 1.
    long startTime;
    if(sessionStarted){
    	startTime = preferences.getLong("start_millis", -1L);
    	preferences.getLong("end_millis", -1L);
    }else{
    	SharedPreferences.Editor sessEditor = preferences.edit();
	    sessEditor.putLong("start_millis", timeMillis);
	    sessEditor.putLong("end_millis", timeMillis);
	    sessEditor.commit();
	    startTime = timeMillis;
    }
    // firstdate must contain a space, because it is split on " " and element [1] is read. A value
    // with no space would throw ArrayIndexOutOfBoundsException.
    String firstDate = preferences.getString("firstdate", StatsUtils.getCurrentDateTime());
    boolean firstStart = preferences.getBoolean("firstStartApp", true);
    String prefsUID = preferences.getString("userId", "");
    String prefsUTYPE = preferences.getString("userType", "");
    // The header takes the form "uid~utype~true~<date> <time>~sessid". "+ \"\"" turns each value
    // into text, so a null becomes "null".
    MobileAgent.sessionBuffer.setLength(0);
    MobileAgent.sessionBuffer.append(prefsUID + "");
    MobileAgent.sessionBuffer.append("~");
    MobileAgent.sessionBuffer.append(prefsUTYPE + "");
    MobileAgent.sessionBuffer.append("~");
    MobileAgent.sessionBuffer.append(firstStart + "");
    MobileAgent.sessionBuffer.append("~");

    String fistResumeDate = firstDate.split(" ")[0];
    String fistResumeTime = firstDate.split(" ")[1];
    MobileAgent.sessionBuffer.append(fistResumeDate + " " + fistResumeTime + "");
    MobileAgent.sessionBuffer.append("~");

    String sessId = preferences.getString("sessionid", "");
    
    // Returning here leaves a partial header in the shared buffer, which the next writer clears
    // before use.
    if (TextUtils.isEmpty(sessId))
    {
    	LogUtils.i("sessid is empty---return;");
      return;
    }
    
    MobileAgent.sessionBuffer.append(sessId + "");

    // recordPage writes the device info, this header and the page record itself, so the rest of
    // this method is skipped.
    if (firstStart)
    {
      StatsSender.recordPage(context, sessionStarted, timeMillis, pageName, eventData, MobileAgent.sessionBuffer);
      return;
    }
    
    String cachedData = InfoCollector.readCachedData(context);
    LogUtils.i("不是第一次启动，且是一次新的会话中临时文件中的数据为======="+cachedData);
    if(!TextUtils.isEmpty(cachedData)){
        // 保持上次的会话信息---比如时长；
        String lastSessionId = "";
        long sessionDur = preferences.getLong(lastSessionId, -1L);
        LogUtils.i(sessionDur+"");
        if(-1L != sessionDur){
        	// The stored duration is spliced in after the first "~", and the "~" is kept on both
        	// sides. For example, "a~b" with duration 30 becomes "a~30~b".
        	int firstChar = cachedData.indexOf("~");
        	cachedData = cachedData.substring(0,(firstChar+1))+lastSessionId+sessionDur+cachedData.substring(firstChar);
        }
        SessionStore.cacheToHistoryFile(context, cachedData);
        
      }else{
    	// With no cached data, the previous session id is used instead. With neither, nothing more
    	// is written for this call.
    	String lastSessId = preferences.getString("last_sessid", "");
    	LogUtils.i("cachedData为null时----last_sessid="+lastSessId);
    	if(TextUtils.isEmpty(lastSessId)) return;
    	long sessionDur = preferences.getLong("", -1L);
    	LogUtils.i("cachedData为null时----sess_dur="+sessionDur);
        if(-1L != sessionDur){
        	SessionStore.cacheToHistoryFile(context, lastSessId+""+sessionDur+"");
        }
      }
    // 基本信息的存储
    String baseInfo = InfoCollector.collectBaseInfo(context);
    String deviceInfo = InfoCollector.collectExtInfo(context);
    LogUtils.i("deviceInfo=   "+deviceInfo);
    StringBuilder info = new StringBuilder();
    info.append(baseInfo);
    info.append(deviceInfo);
    info.append(MobileAgent.sessionBuffer);
    SessionStore.cacheToHistoryFile(context, info.toString());
    
    // For a started session, an empty page name falls back to the context's class simple name.
    // Separators are stripped so the name cannot break the '|' and '#' layout.
    if (sessionStarted)
    {
      String rawPageName = TextUtils.isEmpty(pageName) ? context.getClass().getSimpleName() : pageName;
      pageName = StatsUtils.removeSeparators(rawPageName);
    }
    long sessDuration = timeMillis - startTime;
    SharedPreferences.Editor paramsEditor = preferences.edit();
    paramsEditor.putString("startPage", pageName);
    paramsEditor.commit();
    
    // The buffer is reused for the page record. A started session gives "sessid|1200#Main",
    // otherwise "sessid|#Main#0#eventData".
    info.setLength(0);
    MobileAgent.sessionBuffer.setLength(0);
    MobileAgent.sessionBuffer.append(sessId+"");
    MobileAgent.sessionBuffer.append("");
    if(sessionStarted){
    	MobileAgent.sessionBuffer.append('|');
    	MobileAgent.sessionBuffer.append(sessDuration);
    	MobileAgent.sessionBuffer.append('#');
    	MobileAgent.sessionBuffer.append(pageName);
    }else{
    	MobileAgent.sessionBuffer.append('|');
    	MobileAgent.sessionBuffer.append('#');
    	MobileAgent.sessionBuffer.append(pageName);
    	MobileAgent.sessionBuffer.append('#');
    	MobileAgent.sessionBuffer.append(sessDuration);
    	MobileAgent.sessionBuffer.append('#');
    	MobileAgent.sessionBuffer.append(eventData);
    }
    SessionStore.cacheSessionData(context, MobileAgent.sessionBuffer.toString());
    MobileAgent.sessionBuffer.setLength(0);
  }
}
