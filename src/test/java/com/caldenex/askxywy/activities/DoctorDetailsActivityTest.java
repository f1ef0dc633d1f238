/*
 * Opens the doctor details screen twice with the same Gson-parsed doctor under the "user_info"
 * extra, once with TYPE 1 and once with TYPE 2. With TYPE 1 the screen shows the name, the
 * specialty, a placeholder for the empty shortinfo and the honour, and the rating bar carries
 * starscore. With TYPE 2 the name still shows but the honour does not.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoctorDetailsActivityTest {

    @Test
    public void theFamilyDoctorsCardShowsTheHonoursAndThePhoneDoctorsHidesThem() throws Exception {
        FamilyDoctorCardEntity.DataBean.UserinfoBean doctor = new Gson().fromJson("{\"username\":\"王明\",\"starscore\":\"4.5\",\"job\":\"主任医师\","
                + "\"subject\":\"心血管内科\",\"hospital\":\"东城第一医院\",\"special\":\"高血压\",\"shortinfo\":\"\",\"honor\":\"优秀医师\"}",
                FamilyDoctorCardEntity.DataBean.UserinfoBean.class);
        // the family doctor's card opens it with type 1, the phone doctor's card with type 2
        Activity family = AppRun.open(new Intent(AppRun.app(), DoctorDetailsActivity.class).putExtra("user_info", doctor).putExtra("TYPE", 1));
        List<String> texts = AppRun.texts(family.getWindow().getDecorView());
        // shortinfo is an empty string, so the placeholder text is expected in its place.
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("高血压") && texts.contains("暂无介绍") && texts.contains("优秀医师"));
        // starscore arrives as the string "4.5" and must reach the rating bar as 4.5, within 0.01.
        assertEquals(4.5f, ((RatingBar) family.findViewById(R.id.tb_doctor_star)).getRating(), 0.01f);

        Activity phone = AppRun.open(new Intent(AppRun.app(), DoctorDetailsActivity.class).putExtra("user_info", doctor).putExtra("TYPE", 2));
        texts = AppRun.texts(phone.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明"));
        assertFalse(texts.toString(), texts.contains("优秀医师"));
    }
}
