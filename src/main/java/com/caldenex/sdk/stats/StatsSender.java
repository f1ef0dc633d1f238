/*
 * Writes page and event records into local caches and uploads cached history to the collection
 * server. MobileAgent.isNewType chooses the format: a legacy JSON batch posted as "data=…", or
 * text posted with sessionid, sign and data fields, each hex-encrypted by AesHexEncryptor. Each
 * send loop asks InfoCollector for the next batch and checks the network permission, connectivity
 * and URL. It then posts the batch and deletes the cached file when the first response line is
 * "SUCCESS". Any other outcome stops the loop and keeps the data for a later run. Static fields
 * hold the current batch between fetching and posting and are shared by all callers; only
 * recordPage is synchronized.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatsSender
{
  /**
   * Holds the type read from the object last passed to cacheEventData.
   */
  private static String sdkDataType;
  static String deviceBaseInfo;
  /**
   * Holds events grouped into one JSON array per type, plus the session id, before they are
   * persisted with SessionStore.cacheSessionJson.
   */
  private static JSONObject cachedJson;
  static String deviceExtInfo;
  private static SharedPreferences prefs;
  private static String historyData;
  private static JSONObject historyJson;
  /**
   * Captured once when the class is initialised, so later changes to MobileAgent.tokenCollectUrl
   * are not picked up here.
   */
  protected static final String uploadUrl = MobileAgent.tokenCollectUrl;
  private static String errorHistoryData;

  /**
   * Returns true only when Wi-Fi network info exists and is CONNECTED. A missing
   * ConnectivityManager or missing info counts as not connected.
   */
  static boolean isWifiConnected(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    if (connectivityManager == null)
      return false;
    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (networkInfo == null)
      return false;
    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
  }

  /**
   * Does nothing without a session id. The loop condition fetches the next batch on every pass:
   * new-type batches are built from the cached file names SessionStore finds, and legacy batches
   * come from nextHistoryJson. The loop ends when the builder returns null.
   */
  static void sendHistoryData(Context context)
  {
	  String sessid = SessionStore.getPreferences(context).getString("sessionid", "");
    if (TextUtils.isEmpty(sessid))
    {
      return;
    }
    while(MobileAgent.isNewType ? (historyData=InfoCollector.buildHistoryData(context,new ArrayList<String>(Arrays.asList(SessionStore.findCachedFile(context)))))!=null : (historyJson=InfoCollector.nextHistoryJson(context))!=null){
    	
    	// These checks run on every pass. If any fails, the method returns and the remaining
    	// batches stay cached.
    	if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED)
	    {
	    	return;
	    }
    	 if (!isNetworkAvailable(context))
         {
	         return;
         }
    	 if (TextUtils.isEmpty(uploadUrl))
	     {
		     return;
	     }
    	 String resultCode = null;
    	 if(!MobileAgent.isNewType){
    		 resultCode = postJson(historyJson,uploadUrl);
        }else{
        	resultCode = postSignedData(historyData,sessid,uploadUrl);
        }
        
        LogUtils.i("sendHistoryData resultCode==="+resultCode);
        // Only an exact "SUCCESS" counts as a success. A null result, which a failed post returns,
        // ends the loop.
        if ("SUCCESS".equals(resultCode))
        {
	    	SessionStore.deleteFile(context,SessionStore.cachedFileName);
	    	continue;
        }
        return;
    }
    
  }

  /**
   * Sends error logs. New-type batches go to tokenErrorCollectUrl, while legacy JSON batches go to
   * uploadUrl. Both modes still need tokenErrorCollectUrl to be non-empty.
   */
  static void sendErrHistoryData(Context context)
  {
	  String sessid = SessionStore.getPreferences(context).getString("sessionid", "");
	  
    if (TextUtils.isEmpty(sessid))
    {
      return;
    }
    while(true){
    	if(!MobileAgent.isNewType){
    		if ((historyJson = InfoCollector.nextHistoryJson(context))==null)
 	      {
 	        return;
 	      }
		}else{
			if ((errorHistoryData = InfoCollector.nextErrorHistoryJson(context))==null)
		      {
		        return;
		      }
		}
    	
    	if (TextUtils.isEmpty(MobileAgent.tokenErrorCollectUrl))
	    {
		    return;
	    }
    	 
	     String resultCode = null;
    	// In new-type mode with no send thread pool, resultCode stays null, so nothing is posted
    	// and the loop ends.
    	if (!MobileAgent.isNewType)
	      resultCode = postJson(historyJson, uploadUrl);
	    else if (MobileAgent.mSendDataThreadPool != null)
	      resultCode = postSignedData(errorHistoryData, sessid, MobileAgent.tokenErrorCollectUrl);

	    LogUtils.i("sendErrHistoryData resultCode===" + resultCode);
      if ("SUCCESS".equals(resultCode))
      {
      	SessionStore.deleteFile(context,SessionStore.cachedFileName);
      	continue;
      }
      return;
    }
    
    
  }
/**
 * 网络环境检查
 */
  private static boolean isNetworkAvailable(Context context)
  {
    // Returns true if a mobile or Wi-Fi network is CONNECTED. Other network types are not checked.
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    if (connectivityManager == null)
      return false;
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
      return true;
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)
      return true;
    return false;
  }

  /**
   * Refreshes the shared device-info fields and returns before writing anything if there is no
   * session id. It then writes the history record (base info, extended info, then sessionInfo) and
   * a page record. The record is "sessid|<duration>#page" when sessionStarted, or
   * "sessid|#page#<duration>#eventData" otherwise. Duration is timeMillis minus the stored
   * start_millis.
   */
  static synchronized void recordPage(Context context, boolean sessionStarted, long timeMillis, String pageName, String eventData, StringBuilder sessionInfo)
  {
	deviceBaseInfo = InfoCollector.collectBaseInfo(context);  
    deviceExtInfo = InfoCollector.collectExtInfo(context);
    LogUtils.i("deviceInfo==="+deviceExtInfo);
    prefs = SessionStore.getPreferences(context);
    
    String sessid = prefs.getString("sessionid", null);
    if (sessid == null)
        return;
    
    // 基本信息的存储
    SessionStore.cacheToHistoryFile(context, deviceBaseInfo + deviceExtInfo + sessionInfo);
    
    MobileAgent.sessionBuffer.setLength(0);
    MobileAgent.sessionBuffer.append(sessid+"");
    MobileAgent.sessionBuffer.append("");
    if (sessionStarted)
    {
      // An empty page name stops the method after the history record is written. The buffer then
      // still holds the session id until the next reset.
      if (TextUtils.isEmpty(pageName))
        return;
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("startPage", pageName);
      editor.commit();
      MobileAgent.sessionBuffer.append('|');
      MobileAgent.sessionBuffer.append(timeMillis - prefs.getLong("start_millis", -1L));
      MobileAgent.sessionBuffer.append('#');
      MobileAgent.sessionBuffer.append(StatsUtils.removeSeparators(pageName));
    }else{
    	  MobileAgent.sessionBuffer.append('|');
          MobileAgent.sessionBuffer.append('#');
          MobileAgent.sessionBuffer.append(pageName);
          MobileAgent.sessionBuffer.append('#');
          MobileAgent.sessionBuffer.append(timeMillis - prefs.getLong("start_millis", -1L));
          MobileAgent.sessionBuffer.append('#');
          MobileAgent.sessionBuffer.append(eventData);
    }
    SessionStore.cacheSessionData(context, MobileAgent.sessionBuffer.toString());
    MobileAgent.sessionBuffer.setLength(0);
  }
  /**
   * 建立Post链接
   */
  private static HttpURLConnection openPostConnection(String uploadUrl) throws IOException{
	// 设置链接的参数----------------
	    URL url = new URL(uploadUrl);
	    HttpURLConnection httpUrlConnection = (HttpURLConnection)url.openConnection();//建立链接
	      
	    //post模式设置
	    httpUrlConnection.setDoOutput(true);
	    httpUrlConnection.setDoInput(true);
	    
	    // The 5-second connect and read timeouts cap how long a blocked send loop waits. The form
	    // content type matches the "key=value" bodies built by both post methods.
	    httpUrlConnection.setConnectTimeout(5000);
	    httpUrlConnection.setReadTimeout(5000);
	    httpUrlConnection.setRequestMethod("POST");
	    httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		return httpUrlConnection;
  }
  
  /**
   * The body is "data=" plus the URL-encoded JSON text. It returns the first line of the response,
   * or null if writing or reading throws.
   */
  private static String postJson(JSONObject jsonObject,String uploadUrl){
	  HttpURLConnection httpUrlConnection = null;
	  String resultCode = null;
	  try{
		  httpUrlConnection = openPostConnection(uploadUrl);
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    if(null!=httpUrlConnection){
	    	httpUrlConnection.disconnect();
	    }
	    
	    try{
	    	OutputStreamWriter writer = new OutputStreamWriter(
	  	            httpUrlConnection.getOutputStream(),"UTF-8");
	    	String data = URLEncoder.encode(jsonObject.toString(),"UTF-8");
	    	
	    	StringBuilder buffer = new StringBuilder();  
	    	buffer.append("data=").append(data);	    	
	    	
	    	writer.write(buffer.toString());
	    	writer.flush();  
	    	writer.close();  
	    	
	    }catch(Exception e){
	    	e.printStackTrace();
	    	LogUtils.e(""+e);
	    	return null;
	    }
	    
	    try {
	 	      InputStream resultIn = httpUrlConnection.getInputStream();
	 	      BufferedReader json = new BufferedReader(new InputStreamReader(
	 	          resultIn, "utf-8"));
	 	      resultCode = json.readLine();
	    }catch (IOException e) {
	      e.printStackTrace();
	      LogUtils.e("IOException e==="+e);
	      return null;
	    }
	    return resultCode;
  }

  /**
   * The body has three fields. The session id is encrypted. The sign is computed over the session
   * id by SignUtils and then encrypted. The data is URL-encoded first and then encrypted. It
   * returns the first response line, or null on any failure.
   */
  private static String postSignedData(String data, String sessionId, String uploadUrl) {
    HttpURLConnection con = null;
    String resultCode = null;
    try{
    	con = openPostConnection(uploadUrl);
    }catch (IOException e) {
	      e.printStackTrace();
	      LogUtils.e("httpUrlConnection IOException e==="+e);
    }
    
    try {
      OutputStreamWriter os = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
      String dataEncode = URLEncoder.encode(data, "UTF-8");
      StringBuilder sb = new StringBuilder();
      sb.append("sessionid=");
      sb.append(AesHexEncryptor.encryptToHex(sessionId, ""));

      sb.append("&sign=");
      sb.append(AesHexEncryptor.encryptToHex(SignUtils.sign("" + sessionId), ""));
      sb.append("&data=");
      sb.append(AesHexEncryptor.encryptToHex(dataEncode, ""));
      
      os.write(sb.toString());
      os.flush();
      os.close();
    }
    catch (Exception e){
      LogUtils.e(e + "");
      return null;
    }

    try {
      InputStream resultIn = con.getInputStream();
      BufferedReader json = new BufferedReader(new InputStreamReader(resultIn, "utf-8"));
      resultCode = json.readLine();
    } catch (IOException e) {
      LogUtils.e("IOException e==="+e);
      return null;
    }
    
    return resultCode;
  }

  /**
   * Works through the caller's list of file names and changes it. After each successful post,
   * InfoCollector.pendingFileName is deleted and removed from the list, so the next
   * buildHistoryData call sees only the files left. The loop ends when there is no batch or when a
   * send fails.
   */
  static void sendHistoryFiles(Context context, ArrayList<String> fileNames)
  {
	  SharedPreferences preferences = SessionStore.getPreferences(context);
	  String sessid = preferences.getString("sessionid", "");
	  LogUtils.i("sendHistoryData2()---sessid=" + sessid);
	  String lastSessid = preferences.getString("last_sessid", "");
	  LogUtils.i("sendHistoryData2()---last_sessid=" + lastSessid);
	  if (TextUtils.isEmpty(sessid))
    {
      return;
    }
    while(true){
    	if(!MobileAgent.isNewType){
    		if((historyJson = InfoCollector.nextHistoryJson(context))==null){
    			return;
    		}
    	}else{
    		if((historyData = InfoCollector.buildHistoryData(context,fileNames))==null){
    			return;
    		}
    	}
    	
    	
    	if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED)
	    {
	    	return;
	    }
    	 if (!isNetworkAvailable(context))
         {
	         return;
         }
    	 if (TextUtils.isEmpty(uploadUrl))
	     {
		     return;
	     }
    	 
    	 String resultCode = null;
    	 if(!MobileAgent.isNewType){
    		 resultCode = postJson(historyJson,uploadUrl);
    	 }else{
    		 resultCode = postSignedData(historyData,sessid,uploadUrl);
    	 }
         
         LogUtils.i("sendHistoryData resultCode===" + resultCode);
         if (!"SUCCESS".equals(resultCode))
         {
        	 return;
         }
     	 SessionStore.deleteFile(context,InfoCollector.pendingFileName);	    
     	 fileNames.remove(InfoCollector.pendingFileName);
     	continue;
    }
  }

  /**
   * Adds one event object to the cached JSON under its "sdkData_type" value. Only "launch", "",
   * "event" and "errorlog" are added. Other types save the cache unchanged. If the type key is
   * missing, getString throws, and the JSONException is caught so nothing is saved.
   */
  static void cacheEventData(Context context, JSONObject object){
	  cachedJson = InfoCollector.collectCachedJson(context);
	  String sessid = SessionStore.getPreferences(context).getString("sessionid", null);
	  try
	    {
	      sdkDataType = object.getString("sdkData_type");
	      if (sdkDataType == null){
	    	  return;
	      }
	      if (sessid == null){
	    	  return;
	      }
	      // 需要删除的字段
	      if(("launch".equals(sdkDataType)) || ("".equals(sdkDataType)) ||("event".equals(sdkDataType)) || ("errorlog".equals(sdkDataType))){
	        // The type is removed from the object because the array key already records it. For
	        // example, {"sdkData_type":"event","id":"x"} is stored as {"id":"x"} inside "event".
	        object.remove("sdkData_type");
	        if(cachedJson != null){
	        	// isNull is also true when the key is absent, so the first event of a type creates
	        	// its array. The session id is stamped only then; later events of that type are
	        	// appended without changing it.
	        	if(cachedJson.isNull(sdkDataType)){
	        		JSONArray jsonArray = new JSONArray();
	            	if(sdkDataType.equalsIgnoreCase("")){
	            		jsonArray.put(object);
	            		cachedJson.put(sdkDataType, jsonArray);
	            	}else{
	            		jsonArray.put(object);
	            		cachedJson.put(sdkDataType, jsonArray);
	            	}
	            	// 存储当前的sessid
	            	cachedJson.put("sessionid", sessid);
	        	}else{
	        		if(sdkDataType.equalsIgnoreCase("")){
	        			cachedJson.getJSONArray(sdkDataType).put(object);
	        		}else{
	        			cachedJson.getJSONArray(sdkDataType).put(object);
	        		}
	        	}
	        }else{
	        	cachedJson = new JSONObject();
	        	JSONArray jsonArray = new JSONArray();
	        	if(sdkDataType.equalsIgnoreCase("")){
	        		jsonArray.put(object);
	        		cachedJson.put(sdkDataType, jsonArray);
	        	}else{
					jsonArray.put(object);
					cachedJson.put(sdkDataType, jsonArray);
				}
				// 存储当前的sessid
				cachedJson.put("sessionid", sessid);
	        }
	      }
	      SessionStore.cacheSessionJson(context, cachedJson);
	    }catch (JSONException e){
	      e.printStackTrace();
	    }
  }

}
