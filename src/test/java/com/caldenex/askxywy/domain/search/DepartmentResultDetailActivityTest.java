package com.caldenex.askxywy.domain.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The department's result page: a header with its 展开 word over doctors' rows, five more each time the list's end is reached. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DepartmentResultDetailActivityTest {

    @Test
    public void itOpensWithItsHeaderAndTwentyDoctorsAndTheEndOfTheListLoadsFiveMore() throws Exception {
        // no screen of the app opens it; it takes no extras
        Activity page = AppRun.open(new Intent(AppRun.app(), DepartmentResultDetailActivity.class));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // header, 20 doctors, the load-more footer (off the screen, so nothing more is loaded yet)
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(1).getHeight() > 0);
        AppRun.tap(page.findViewById(R.id.show_more));

        list.scrollToPosition(21);
        AppRun.waitFor(Duration.ofMillis(100));
        assertEquals(27, list.getAdapter().getItemCount());
    }
}
