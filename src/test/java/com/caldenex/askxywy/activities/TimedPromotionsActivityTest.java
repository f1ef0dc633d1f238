/*
 * Checks that TimedPromotionsActivity loads its promotion list again after a pause and resume. A
 * row showing a new doctor must take that doctor's own values rather than those of the doctor it
 * showed before. The first load brings a doctor with discount 8 and free time "0". The second
 * brings a doctor with discount 0 and an empty free-time field, whose row must show his name, his
 * prices and no discount tag.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimedPromotionsActivityTest {

    private static final String HOST = "api.wws.healthsite.example";
    private static final String LIST = "/familyDoctor/promotion/list";

    /**
     * Wraps one doctor's JSON in a successful single-page answer with totalpage 1.
     */
    private static String page(String doctor) {
        return "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"totalpage\":1,\"list\":[" + doctor + "]}}";
    }

    @Test
    public void aDoctorWithNoFreeTimeFieldShowsItsOwnPricesInARowReusedFromAnother() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, LIST, page("{\"uid\":\"1\",\"realname\":\"王明\",\"timelistfree\":\"0\",\"discount\":8,"
                + "\"zheweekprice\":\"30\",\"zhemonprice\":\"90\",\"score\":\"4.5\",\"lasttime\":\"3天\",\"lastnum\":\"2\"}"));
        ActivityController<TimedPromotionsActivity> controller = Robolectric.buildActivity(TimedPromotionsActivity.class).setup();
        AppRun.settle(backend);
        // the list is loaded again on return to the screen, now with a doctor whose free-time field is empty
        backend.answer(HOST, LIST, page("{\"uid\":\"2\",\"realname\":\"李红\",\"timelistfree\":\"\",\"discount\":0,"
                + "\"zheweekprice\":\"50\",\"zhemonprice\":\"150\",\"score\":\"4.0\",\"lasttime\":\"1天\",\"lastnum\":\"5\"}"));
        // Pausing and resuming the same controller keeps the activity and its list, so row 0 is
        // the one that showed the first doctor.
        controller.pause().resume();
        AppRun.settle(backend);
        View row = ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("李红", ((TextView) row.findViewById(R.id.tv_doctor_name)).getText().toString());
        // The week price 50 and the month price 150 are expected together in one TextView, reading
        // "50150".
        assertEquals("50150", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        // With discount 0, the discount tag must be hidden even though the earlier doctor at this
        // position had one.
        assertEquals(View.GONE, row.findViewById(R.id.tv_discount_tag).getVisibility());
    }
}
