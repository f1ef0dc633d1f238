/*
 * Opens the personal medicine screen from a plain activity and checks three things: its cart and
 * orders tabs switch a ViewPager, the refresh control can be tapped, and the back control finishes
 * the screen.
 */
package com.caldenex.askxywy.domain.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineMedicineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theCartAndTheOrdersAreTabsAndBackCloses() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // launch takes the calling activity, and follow returns the screen it started.
        MineMedicineActivity.launch(from);
        Activity medicines = AppRun.follow();
        List<String> texts = AppRun.texts(medicines.getWindow().getDecorView());
        // containsAll requires all three labels to be on screen at once.
        assertTrue(texts.toString(), texts.containsAll(List.of("购物车", "我的订单", "刷新")));
        ViewPager pager = medicines.findViewById(R.id.mine_medicine_pager);
        AppRun.tap(medicines.findViewById(R.id.mine_medicine_order_tab));
        // The order tab selects page 1 and the cart tab selects page 0.
        assertEquals(1, pager.getCurrentItem());
        AppRun.tap(medicines.findViewById(R.id.mine_medicine_cart_tab));
        assertEquals(0, pager.getCurrentItem());
        // Refresh has no check of its own; the tap only has to go through before back is tapped.
        AppRun.tap(medicines.findViewById(R.id.mine_medicine_refresh));
        AppRun.tap(medicines.findViewById(R.id.mine_medicine_Lback));
        assertTrue(medicines.isFinishing());
    }
}
