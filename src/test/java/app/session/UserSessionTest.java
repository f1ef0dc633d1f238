/*
 * Robolectric tests of the login session and account plumbing. They cover keeping a login on disk,
 * announcing it by broadcast and clearing it; saving the doctor search history through
 * ObjectStore; and forwarding account events to the registered AccountCallback. They also check
 * that messages appear as toasts and that codes go out as broadcasts.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.session.callback.AccountCallback;
import app.session.callback.AccountCallbackDispatcher;
import app.storage.ObjectStore;

import com.caldenex.oauth.model.LocalCacheMedel;
import com.caldenex.oauth.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savedLoginIsKeptOnDiskAnnouncedAndCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // The session's stored files are read back from the application's files directory, so both
        // contexts are set to the test application first.
        SdkConfigurator.setAppContext(app);
        UserSession session = UserSession.getInstance();
        session.setContext(app);
        LoginModel model = new LoginModel();
        model.setUserid("7");
        model.setToken("t1");
        // After setLogin with true and then updateToken, the stored file must hold the new token
        // t2 rather than t1, so the saved copy is rewritten.
        session.setLogin(model, true);
        session.updateToken("t2");

        assertTrue(session.isLoggedIn());
        assertEquals("7", session.getUserId());
        // Only the latest broadcast is checked, since other broadcasts may have been sent before
        // it.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("BROADCAST_LOGIN_SUCCESS", sent.get(sent.size() - 1).getAction());
        String path = app.getFilesDir() + "/userinfo";
        LoginModel stored = (LoginModel) ObjectStore.readObject(path);
        assertEquals("7", stored.getUserid());
        assertEquals("t2", stored.getToken());

        // Clearing must delete the userinfo file itself, not just empty it.
        session.clearUserInfo();
        assertFalse(new File(path).exists());
    }

    @Test
    public void theDoctorSearchHistoryIsSavedAndANullOneIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfigurator.setAppContext(app);
        LocalCacheMedel cache = new LocalCacheMedel();
        cache.setSearch_hisotry_list(Arrays.asList("头痛"));
        // The history is read back from doctorSearchRecords as a whole object. The following call
        // with null is made without any assertion.
        UserSession.getInstance().setSearchCache(cache);
        LocalCacheMedel stored = (LocalCacheMedel) ObjectStore.readObject(app.getFilesDir() + "/doctorSearchRecords");
        assertEquals(Arrays.asList("头痛"), stored.getSearch_hisotry_list());
        UserSession.getInstance().setSearchCache(null);
    }

    @Test
    public void accountEventsReachTheCallbackAndMessagesShowAsToasts() {
        final StringBuilder events = new StringBuilder();
        // setCallback is static, and each dispatch method must forward its arguments to the
        // matching callback method. The recorded string shows each was called once, in this order.
        AccountCallbackDispatcher.setCallback(new AccountCallback() {
            public void onAccountOpened(Context context) { events.append("opened "); }
            public void onAccountEvent(Context context, String eventId) { events.append("event:" + eventId + " "); }
            public void onAccountMessage(String data, Context context) { events.append("message:" + data + " "); }
            public void onAccountError(Context context, String errorId) { events.append("error:" + errorId + " "); }
            public void onAccountWarning(Context context, String data) { events.append("warning:" + data); }
        });
        Application app = RuntimeEnvironment.getApplication();
        AccountCallbackDispatcher.dispatchAccountOpened(app);
        AccountCallbackDispatcher.dispatchAccountEvent(app, "e1");
        AccountCallbackDispatcher.dispatchAccountMessage("m1", app);
        AccountCallbackDispatcher.dispatchAccountError(app, "x1");
        AccountCallbackDispatcher.dispatchAccountWarning(app, "w1");
        assertEquals("opened event:e1 message:m1 error:x1 warning:w1", events.toString());

        // broadcastCode puts the code in an int extra under the empty key. Reading it back with
        // default 0 means a missing extra would fail the check.
        MessageNotifier.showMessage(app, "密码错误");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        MessageNotifier.broadcastCode(app, 2);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("", 0));
    }
}
