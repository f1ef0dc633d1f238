/*
 * Adds the referral bookings list to a bare activity and drives it with stubbed answers for one
 * list endpoint. A first answer with code 30000 must show the status layout. After the answer is
 * switched to code 50000, tapping retry must send exactly one more list request and show the
 * empty-bookings view. asked counts requests by path on the shared stub backend.
 */
package com.caldenex.askxywy.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The referral bookings page of my bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastReferralFragmentTest {

    private static final String HOST = "api.wws.healthsite.example";
    private static final String PATH = "/zhuanjia/fastPlus/list";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Counts every request the stub has seen on the list path, whatever the host or parameters.
     * Comparing two counts therefore measures the requests made in between.
     */
    private static long asked(StubBackend backend) {
        return backend.requests().stream().filter(r -> r.path.equals(PATH)).count();
    }

    @Test
    public void noBookingsSaySoAndARefusedListReloadsAtItsWord() throws Exception {
        // Every list request gets this refusal until answer is called again with the same host and
        // path.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, PATH, "{\"code\":30000,\"msg\":\"busy\"}");
        AppCompatActivity bookings = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        bookings.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FastReferralFragment()).commitNow();
        AppRun.settle(backend);
        assertEquals(View.VISIBLE, bookings.findViewById(R.id.status_layout).getVisibility());
        // Taken after the first load settles, so the count below measures only the retry's
        // request.
        long before = asked(backend);

        backend.answer(HOST, PATH, "{\"code\":50000,\"msg\":\"empty\"}");
        AppRun.tap(bookings.findViewById(R.id.btn_retry));
        AppRun.settle(backend);
        // Exactly one: a retry that sent none, or sent two, fails here.
        assertEquals(before + 1, asked(backend));
        View empty = bookings.findViewById(R.id.tv_to_other);
        assertEquals(true, empty.isShown());
    }
}
