/*
 * Drives the main screen through broadcasts and checks what its receivers do. The mine tab's red
 * mark and its question dot show and hide. The MINE action switches to the mine fragment and the
 * ASK action starts the main screen. ContinuedReceiver posts a notification only once the stored
 * last active time is far enough back. Every broadcast goes through send, which idles the main
 * looper so the receivers have run before the views are read.
 */
package com.caldenex.askxywy.domain.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.mine.fragment.MineFragmentV1;
import com.caldenex.askxywy.receiver.ContinuedReceiver;
import com.caldenex.askxywy.util.SpUtils;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityReceiversTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    /**
     * Sends an ordered broadcast with no required permission, then idles the main looper that
     * receivers run on. Without the idle, the assertions would read the views before any receiver
     * had acted.
     */
    private static void send(Intent intent) {
        AppRun.app().sendOrderedBroadcast(intent, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsReachTheReceiversTheAppRegisters() throws Exception {
        // Starts logged out so the outcome does not depend on a session left by another test.
        UserSession.getInstance().setLogin(null, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        send(new Intent("ACTION_RED_MINE_SHOW"));
        assertEquals(View.VISIBLE, main.redMineIcon.getVisibility());
        send(new Intent("ACTION_RED_MINE_HIDE"));
        assertEquals(View.GONE, main.redMineIcon.getVisibility());

        send(new Intent("com.caldenex.askxywy.MINE"));
        assertTrue(main.currentFragment instanceof MineFragmentV1);
        // The question dot is looked up only after the MINE broadcast has switched the main screen
        // to the mine fragment.
        View redDot = main.findViewById(R.id.red_dot_iv);
        send(new Intent("ACTION_RED_MINE_QUES_SHOW"));
        assertEquals(View.VISIBLE, redDot.getVisibility());
        send(new Intent("ACTION_RED_MINE_QUES_HIDE"));
        assertEquals(View.GONE, redDot.getVisibility());

        send(new Intent("com.caldenex.askxywy.ASK"));
        // The start is read from the application's shadow rather than the activity's.
        assertEquals(MainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());

        // the main screen has just stored the time it was last active: no reminder yet
        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        send(new Intent(AppRun.app(), ContinuedReceiver.class));
        assertEquals(0, shadowOf(manager).size());
        // Backdates the last active time by 37 hours: 37 × 60 × 60 × 1000 = 133,200,000 ms before
        // now. The next broadcast must then post exactly one notification.
        SpUtils.putPref(ContinuedReceiver.lastActiveTimeKey, System.currentTimeMillis() - 37L * 60 * 60 * 1000);
        send(new Intent(AppRun.app(), ContinuedReceiver.class));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void theMainScreenListensForTabBroadcastsOnceAfterComingBackToTheFront() throws Exception {
        UserSession.getInstance().setLogin(null, false);
        // Setup, pause and resume bring the screen back to the front once. Afterwards exactly one
        // receiver may match ASK, so a second registration on resume would show up as a count of
        // two.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        Intent ask = new Intent("com.caldenex.askxywy.ASK");
        assertEquals(1, shadowOf(AppRun.app()).getReceiversForIntent(ask).size());
        // Drops starts queued while the screen was being built, so the read below belongs to this
        // broadcast.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        send(ask);
        assertEquals(MainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
