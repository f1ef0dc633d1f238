/*
 * Checks that a pushed message whose JSON payload holds a title and a url becomes a posted
 * notification, and that tapping it opens WebActivity with that url in the activity_url extra. The
 * payload goes in through onReceiveMessageData, called directly on a service built by Robolectric.
 * The result is read back from the shadow NotificationManager of the application context. The
 * second test posts two payloads and checks that each notification keeps its own url.
 */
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

    /**
     * Done once for the class; neither test here adds stub answers, so this default backend is all
     * they use.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aPushedLinkBecomesANotificationThatOpensThePage() {
        // DemoPushService is started and must not be null before the intent service is built; the
        // second test skips this step.
        assertNotNull(Robolectric.buildService(DemoPushService.class).create().startCommand(0, 1).get());
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        // The payload is the UTF-8 bytes of a JSON object: type "2" with a url is the case under
        // test, and the title is what the notification must show.
        String payload = "{\"ticker\":\"新消息\",\"title\":\"健康提醒\",\"content\":\"多喝水\",\"type\":\"2\","
                + "\"url\":\"http://3g.club.healthsite.example/topic/1.htm\"}";
        // The service itself is passed as the Context argument, and the task and message ids are
        // arbitrary.
        service.onReceiveMessageData(service, new GTTransmitMessage("task1", "msg1", payload.getBytes(StandardCharsets.UTF_8)));

        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) needs at least one posted notification; an empty list fails here with an
        // IndexOutOfBoundsException rather than an assertion message.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("健康提醒", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent reads back the Intent wrapped in the PendingIntent, so the target class
        // and its extras can be checked without firing it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("http://3g.club.healthsite.example/topic/1.htm", opens.getStringExtra("activity_url"));
    }

    @Test
    public void twoPushedLinksEachOpenTheirOwnPage() {
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        String first = "{\"ticker\":\"新消息\",\"title\":\"第一篇\",\"content\":\"多喝水\",\"type\":\"2\","
                + "\"url\":\"http://3g.club.healthsite.example/topic/1.htm\"}";
        String second = "{\"ticker\":\"新消息\",\"title\":\"第二篇\",\"content\":\"早睡\",\"type\":\"2\","
                + "\"url\":\"http://3g.club.healthsite.example/topic/2.htm\"}";
        service.onReceiveMessageData(service, new GTTransmitMessage("task1", "msg1", first.getBytes(StandardCharsets.UTF_8)));
        service.onReceiveMessageData(service, new GTTransmitMessage("task2", "msg2", second.getBytes(StandardCharsets.UTF_8)));

        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification is matched to its url by title: 第一篇 must carry topic/1 and any other
        // title topic/2, so if both carried the same url one branch would fail.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            String url = shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("activity_url");
            if ("第一篇".equals(shadowOf(notification).getContentTitle().toString())) {
                assertEquals("http://3g.club.healthsite.example/topic/1.htm", url);
            } else {
                assertEquals("http://3g.club.healthsite.example/topic/2.htm", url);
            }
        }
        // The count is checked too, because a loop over a single notification would pass with only
        // one branch run; two means the second post did not replace the first.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
