/*
 * Hosts the mine fragment on a minimal activity and checks that its family doctor phone item
 * starts a dial intent. The test overrides the user-centre answer on the shared backend and signs
 * a user in before the host is built. The @After step destroys the host, signs out and restores
 * that answer from the example data file, so later tests see the default.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentTest {

    /** A plain screen that shows the mine page, as its host must. */
    public static class Host extends FragmentActivity implements MineFragment.OnFragmentInteractionListener {
        /**
         * The app theme is set before super.onCreate, and commitNow adds the fragment at once, so
         * its views exist by the time setup returns.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        }
    }

    private static final String HOST = "api.wws.healthsite.example";
    private static final String CENTRE = "/xywyapp/userCenter/index";

    private ActivityController<Host> controller;

    @After
    public void logOut() throws Exception {
        controller.destroy();
        UserSession.getInstance().setLogin(null, false);
        // The shared backend answers the user centre from its example file again for later tests.
        AppRun.exampleBackend().answer(HOST, CENTRE, new String(java.nio.file.Files.readAllBytes(
                new java.io.File(AppRun.exampleData(), HOST + CENTRE + ".json").toPath()), "UTF-8"));
    }

    @Test
    public void theFamilyDoctorPhoneItemOpensTheDialer() throws Exception {
        // The answer lists one doctor with docmobile 13900000000, while the dial intent checked
        // below is tel:4000000000, so the item's number is not taken from this doctor's mobile.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, CENTRE,
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"myjtysl\":{\"total\":\"1\",\"list\":[{\"docname\":\"Li\",\"docmobile\":\"13900000000\"}]}}}");
        LoginModel login = new LoginModel();
        login.setUserid("1003");
        login.setToken("t3");
        UserSession.getInstance().setLogin(login, false);
        controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        AppRun.settle(backend);
        // The layout gives this item no size (see fragment_mine.xml), so it is clicked, not tapped.
        AppRun.click(host.findViewById(R.id.jtys_item_bottom));
        // assertNotNull fails first if the click started nothing.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }
}
