/*
 * While no user is logged in, posts a come-back reminder notification at most once per 36 hours,
 * timed from a timestamp kept in preferences.
 */
package com.caldenex.askxywy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.session.UserSession;

import com.igexin.push.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.notification.NotificationHelper;
import com.caldenex.askxywy.util.SpUtils;

import step.storage.PrefStore;

public class ContinuedReceiver  extends BroadcastReceiver{

	public static String lastActiveTimeKey = "LAST_ACTIVE_TIME_KEY";

	@Override
	public void onReceive(Context context, Intent intent) {


		// When no timestamp has been stored, the default of 0 makes the elapsed time huge, so the
		// first broadcast while logged out shows the notification.
		long localTime = (java.lang.Long)PrefStore.get(lastActiveTimeKey,0L);

		// The threshold below is 1000*60*60*36 = 129,600,000 ms, that is 36 hours.
		long currentTimeInThreeDay = System.currentTimeMillis() -localTime;
		//未登录且距上次记录超过36小时
		if(!UserSession.getInstance().isLoggedIn()&&currentTimeInThreeDay >1000L*60*60 * 36){

			// The timestamp is written before notifying, so the next reminder waits another 36
			// hours; for a logged-in user it is not updated at all.
			SpUtils.putPref(lastActiveTimeKey, System.currentTimeMillis());

			NotificationHelper.getInstance().showNotification(context, context.getString(R.string.app_name), "您已经超过3天没登录了，建议常来查看健康资讯", "是否为孩子高烧而不知所措？是否为父母住院而着急呢？多积累一些病症知识，才能更好的预防疾病哦~");
		}

	}
	
}
