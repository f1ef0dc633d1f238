/*
 * Carries one stats operation to run on a worker thread. Each constructor sets a taskType code and
 * fills only the fields that operation reads. run() then dispatches on that code to MobileAgent,
 * MobileAgent.prefsStore, StatsSender or SessionStore. Codes 0–5, 12, 13, 15, 17, 19, 20 and 21
 * can only be set through the constructors that take a taskType argument. Any exception in run()
 * is caught and logged, so a failing task does not reach the executor.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

final class StatsTask
  implements Runnable
{
  private Context context;
  private String content;
  /**
   * Set to 1 only by the constructor with params and a duration, and passed on to
   * recordCountedEvent. It is 0 in all other tasks.
   */
  private int flag;
  private long timeMillis;//开始时间、或者页面停止时间
  private long duration;
  /**
   * When non-empty, sending is limited to these files; otherwise every cached history file is
   * sent.
   */
  private ArrayList<String> fileNames;
  private Map<String, String> params;
  /**
   * Used as a stack: page-end tasks end and pop the last entry.
   */
  private LinkedList<String> pageStack;
  private String pageName;
  private int taskType;

  StatsTask(Context context, ArrayList<String> fileNames)
  {
    this.context = context;
    this.fileNames = fileNames;
    this.taskType = 16;
  }

  StatsTask(Context context)
  {
    this.context = context;
    this.taskType = 16;
  }

  StatsTask(Context context, String content)
  {
    this.context = context;
    this.content = content; 
    this.taskType = 10;
  }

  StatsTask(Context context, String content, String pageName)
  {
    this.context = context;
    this.content = content;
    this.pageName = pageName;
    this.taskType = 9;
  }

  StatsTask(Context context, String content, String pageName, long duration)
  {
    this.context = context;
    this.content = content;
    this.pageName = pageName;
    this.duration = duration;
    this.taskType = 8;
  }

  StatsTask(Context context, String content, Map params)
  {
    this.context = context;
    this.content = content;
    this.params = params;
    this.taskType = 11;
  }

  StatsTask(Context context, String content, Map<String, String> params, long duration)
  {
    this.context = context;
    this.content = content;
    this.flag = 1;
    this.params = params;
    this.duration = duration;
    this.taskType = 7;
  }

  /**
   * The unused byte only tells this signature apart from the (context, content, params, duration)
   * one, so that its long is read as timeMillis instead of duration.
   */
  StatsTask(Context context, String content, Map<String, String> params, long timeMillis, byte unused)
  {
    this.context = context;
    this.content = content;
    this.params = params;
    this.timeMillis = timeMillis;
    this.taskType = 18;
  }

  StatsTask(Context context, String content, Map<String, String> params, long duration, long timeMillis)
  {
    this.context = context;
    this.content = content;
    this.params = params;
    this.duration = duration;
    this.timeMillis = timeMillis;
    this.taskType = 18;
  }

  StatsTask(Context context, String content, long duration, long timeMillis)
  {
    this.context = context;
    this.content = content;
    this.duration = duration;
    this.timeMillis = timeMillis;
    this.taskType = 18;
  }

  StatsTask(Context context, String content, long timeMillis, int taskType)
  {
    this.context = context;
    this.content = content;
    this.timeMillis = timeMillis;
    this.taskType = taskType;
  }

  StatsTask(Context context, LinkedList<String> pageStack, long timeMillis)
  {
    this.context = context;
    this.pageStack = pageStack;
    this.timeMillis = timeMillis;
    this.taskType = 23;
  }

  /**
   * No context is stored. Type 22 uses only the page name and the time.
   */
  StatsTask(String content, long timeMillis)
  {
    this.content = content;
    this.timeMillis = timeMillis;
    this.taskType = 22;
  }

  /**
   * Uses the app context and the shared MobileAgent.pageHistory, so page-end tasks built this way
   * pop the same stack that other callers push onto.
   */
  StatsTask(String content, int taskType)
  {
    this.context = MobileAgent.appContext;
    this.content = content;
    this.pageStack = MobileAgent.pageHistory;
    this.taskType = taskType;
  }

  StatsTask(LinkedList<String> pageStack)
  {
    this.pageStack = pageStack;
    this.taskType = 14;
  }

  @Override
  public final void run()
  {
    try{
	    String contextName = null;
	    // The class name is used only in log lines.
	    if (this.context != null)
	      contextName = this.context.getClass().getName();
    
	    if (this.taskType == 0)
	    {
	      LogUtils.i(Thread.currentThread().getId() + " 【onPauseAsyc: 】" + contextName);
	      try
	      {
	        if (this.context == null)
	        {
	          return;
	        }
	        // Type 0 forwards to prefsStore.onResume, and any failure there is swallowed.
	        MobileAgent.prefsStore.onResume(this.context);
	        return;
	      }catch (Exception ignored){
	    	  return;
	      }
	    }
	    if (this.taskType == 1)
	    {
	      LogUtils.i(" 【ONRESUME_TASK_STATE: 】" + contextName);
	      return;
	    }
	    // Types 2 and 15 do nothing, and type 1 only logs.
	    if (this.taskType == 2){
	      return;
	    }
	    else if (this.taskType == 4){
	    	MobileAgent.beginPage(this.content);
	      return;
	    }else if (this.taskType == 3){
	    	MobileAgent.endPage(this.content);
	      return;
	    }else if (this.taskType == 5){
	      LogUtils.i(Thread.currentThread().getId() + " 【onEvent:】");
	      MobileAgent.logSimpleEvent(this.context, this.content);
	      return;
	    }
	    
	    else if (this.taskType == 7)
	    {
	      LogUtils.i(Thread.currentThread().getId() + " 【ON_EVENTDURATION:】");
	      // content is passed as both of the first two string arguments.
	      MobileAgent.recordCountedEvent(this.context, this.content, this.content, this.flag, this.params, this.duration);
	      return;
	    }else if (this.taskType == 8){
	      LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_EVENTDURATION:】");
	      MobileAgent.logEventWithDuration(this.context, this.content, this.pageName, this.duration);
	      return;
	    }else if (this.taskType == 9){
	      LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_EVENTLABEL:】");
	      MobileAgent.logLabeledEvent(this.context, this.content, this.pageName);
	      return;
	    }else if (this.taskType == 10){
	      LogUtils.i(Thread.currentThread().getId() + "     "+ this.context +" 【ON_WEB_EVENT:】" + this.content);
	      MobileAgent.logEvent(this.context, this.content);
	      return;
	    }else if (this.taskType == 11){
	      LogUtils.i(Thread.currentThread().getId() + " 【ON_WEBEVENT_MAP:】");
	      MobileAgent.logEventWithMap(this.context, this.content, this.params);
	      return;
	    }else if (this.taskType == 12){
	      LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_PAGERSTART:】      " + this.content);
	      MobileAgent.startPage(this.content);
	      return;
	    }
	    else if (this.taskType == 22){
	        LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_PAGERSTART2:】      " + this.content);
	        MobileAgent.startPageAt(this.content, this.timeMillis);
	        return;
	    }
	    else if (this.taskType == 13){
	    	LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_PAGEREND:】   " + this.content);
	    	// Ends and pops the most recent page. It then clears startPage, so later type-18 tasks
	    	// read an empty first page. An empty stack does nothing.
	    	if (this.pageStack.size() > 0){
	    		MobileAgent.endPage(this.pageStack.getLast());
	    		this.pageStack.removeLast();
	    		// endPage 后，清除startPage 信息
	    		SessionStore.getPreferences(this.context).edit().putString("startPage", "").commit();
	    	}
	    	return;
	    }
	    else if (this.taskType == 23){
	    	LogUtils.i(Thread.currentThread().getId() + " 【ON_WEB_PAGEREND2:】   " + this.timeMillis);
	    	if (this.pageStack.size() > 0){
	    		// Like type 13 but with an explicit end time, and startPage is not cleared here.
	    		MobileAgent.endPageAt(this.pageStack.getLast(), this.timeMillis);
	    		this.pageStack.removeLast();
	    	}
	    	return;
	    }
	    else if (this.taskType == 14){
	      LogUtils.i(this.pageStack + " 【CLEARURLNAME:】     " + Thread.currentThread().getId());
	      if (this.pageStack != null)this.pageStack.clear();
	    	return;
	    }
	    else if (this.taskType == 15){
	      
	      return;
	    }
	    else if (this.taskType == 16)
	    {
	      LogUtils.e("ON_SENDHISTORYDATA");
	      // A non-empty file list sends only those files; otherwise all cached history is sent.
	      // Error logs are sent afterwards, only if SessionStore finds an error file.
	      if ((this.fileNames != null) && (this.fileNames.size() > 0)){
	        LogUtils.i("mHistoryFileNames2Send.size()=" + this.fileNames.size());
	        StatsSender.sendHistoryFiles(this.context,this.fileNames);
	      }
	      else{
	    	  StatsSender.sendHistoryData(this.context);
	      }
	      
	      //发送错误日志
	      String historyfileName = SessionStore.findErrorFile(this.context);
	      LogUtils.i("errlog historyfileName=" + historyfileName);
	      if (historyfileName != null)
	      {
	        StatsSender.sendErrHistoryData(this.context);
	      }
	      return;
	    }else if (this.taskType == 17){
	      SharedPreferences sharedPreferences = SessionStore.getPreferences(this.context);
	      if(sharedPreferences != null)
	    	    sharedPreferences.getLong("start_millis", -1L);
	      LogUtils.i(" 【ONRESUME_STATE_START2: 】" + this.content);
	      MobileAgent.prefsStore.onPageStart(this.context, this.timeMillis, this.content);
	      return;
	    }else if(this.taskType == 19){
	      LogUtils.i(Thread.currentThread().getId() + " 【ONPAUSE_STATE_END2: 】----" + this.content);
	      if (this.context == null){
	        return;
	      }
	      MobileAgent.prefsStore.onPause(this.context, this.timeMillis, this.content);
	      return;
	    }else if (this.taskType == 18){
	      if (this.context == null){
	        return;
	      }
	      if (TextUtils.isEmpty(this.content)){
	        return;
	      }
	      // The first page recorded by an earlier page start is sent as the session's first
	      // activity.
	      String firstActivity = SessionStore.getPreferences(this.context).getString("startPage", "");
	      this.content = StatsUtils.removeSeparators(this.content);
	      // The event text is the cleaned content, then the duration when positive, then the
	      // parameter string. For example, "pay" with duration 300 becomes "pay300" followed by
	      // the text from buildParamString.
	      if (this.duration > 0L){
	        this.content = (this.content + "" + this.duration);
	      }
	      if (this.params != null){
	        String str = StatsUtils.buildParamString(this.params);
	        this.content = (this.content + str);
	      }
	      LogUtils.i(" 【onEvent2:】 channel=" + this.content);
	      MobileAgent.trackSession(this.context, firstActivity, Long.valueOf(this.timeMillis), this.content);
	      return;
	    }else if (this.taskType == 20){
	      LogUtils.i(" 【ONPAGE_START2:】 channel=" + this.content);
	      MobileAgent.beginPageAt(this.content, this.timeMillis);
	      return;
	    }else if (this.taskType == 21){
	      LogUtils.i(" 【ONPAGE_END2:】 channel=" + this.content);
	      MobileAgent.endPageAt(this.content, this.timeMillis);
	      return;
	    }
    }catch (Exception e){ 
    	// Only the message is logged, and it may be null for some exceptions.
    	LogUtils.e(e.getMessage()); 
    }
  }
}
