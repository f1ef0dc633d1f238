package com.caldenex.askxywy.domain.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aPushedLinkBecomesANotificationThatOpensThePage() {
        assertNotNull(Robolectric.buildService(DemoPushService.class).create().startCommand(0, 1).get());
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        String payload = "{\"ticker\":\"新消息\",\"title\":\"健康提醒\",\"content\":\"多喝水\",\"type\":\"2\","
                + "\"url\":\"http://3g.club.healthsite.example/topic/1.htm\"}";
        service.onReceiveMessageData(service, new GTTransmitMessage("task1", "msg1", payload.getBytes(StandardCharsets.UTF_8)));

        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("健康提醒", shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("http://3g.club.healthsite.example/topic/1.htm", opens.getStringExtra("activity_url"));
    }
}
