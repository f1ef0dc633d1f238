/*
 * Drives DataRequestWrapper end to end against StubBackend, which acts as the HTTP proxy, answers
 * requests to api.test.example with canned JSON and records them. Each test builds and executes a
 * wrapper through send, then pumps the main looper with await until the callback list holds enough
 * deliveries. Assertions read the delivered BaseData objects and the backend's record of the last
 * request per path. setUp starts the backend and sets it as proxy before calling
 * RequestManager.init.
 */
package com.caldenex.component.datarequest.neworkWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class DataRequestWrapperTest {

    /**
     * Target type for parsed answers; its public fields match the "code" and "data" keys, and the
     * nested "data" object lands in the map.
     */
    public static class Doctor {
        public int code;
        public Map<String, String> data;
    }

    private final StubBackend backend = new StubBackend(null);
    /**
     * Deliveries in arrival order; JUnit builds a new test instance per method, so each test
     * starts with an empty list.
     */
    private final List<BaseData> delivered = new ArrayList<>();
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(BaseData data) {
            delivered.add(data);
        }
    };

    @Before
    public void setUp() throws Exception {
        backend.start();
        backend.useAsProxy();
        RequestManager.init(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Every request carries id "7 8", whose space lets tests check that the value reaches the
     * backend unchanged. The path becomes the request tag and the tag argument the extra, which is
     * also the name used for cancelling.
     */
    private DataRequestWrapper send(DataRequestWrapper.DataRequestMethod method, String path, Object tag,
                                    Class<?> type, boolean cache) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "7 8");
        DataRequestWrapper.Builder builder = new DataRequestWrapper.Builder(method, "http://api.test.example/", callback);
        builder.setRequestTag(path).setParams(params).setResponseType(type).setExtra(tag).setCache(cache);
        DataRequestWrapper wrapper = builder.build();
        wrapper.setContext(RuntimeEnvironment.getApplication());
        wrapper.execute();
        return wrapper;
    }

    /**
     * Polls until count deliveries arrive or millis pass, idling the main looper each round so
     * posted callbacks run. A timeout returns quietly, leaving the caller's assertions to fail.
     */
    private void await(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (delivered.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void answerIsParsedIntoTheRequestedTypeAndDeliveredOnceOnTheMainThread() throws Exception {
        // The answer has an empty msg, a total of 3 and a nested data object.
        backend.answer("api.test.example", "/doctor/detail", "{\"code\":10000,\"msg\":\"\",\"total\":3,\"data\":{\"name\":\"李\"}}");
        send(DataRequestWrapper.DataRequestMethod.GET, "doctor/detail?", "detail", Doctor.class, false);
        await(1, 10000);

        BaseData data = delivered.get(0);
        assertEquals(10000, data.getCode());
        // An empty msg is expected back as "HAS_NO_MSG".
        assertEquals("HAS_NO_MSG", data.getMsg());
        assertEquals(3, data.getTotal());
        // The value passed through setExtra comes back from getTag.
        assertEquals("detail", data.getTag());
        assertEquals("李", ((Doctor) data.getData()).data.get("name"));
        assertFalse(data.isIntermediate());
        assertEquals("7 8", backend.last("/doctor/detail").params.get("id"));
        assertEquals("GET", backend.last("/doctor/detail").method);
    }

    @Test
    public void resultStyleAnswersAndFailuresBecomeCodes() throws Exception {
        // In the "result"/"content" shape, the result string "-1005" becomes code -1005, with the
        // message text mapped to that code.
        backend.answer("api.test.example", "/user/get", "{\"result\":\"-1005\",\"content\":\"x\"}");
        send(DataRequestWrapper.DataRequestMethod.POST, "user/get", null, null, false);
        await(1, 10000);
        // "missing" has no canned answer, so the failure is expected as code -1 with
        // "CATCH_A_EXCEPTION".
        send(DataRequestWrapper.DataRequestMethod.POST, "missing", null, null, false);
        await(2, 10000);

        assertEquals(-1005, delivered.get(0).getCode());
        assertEquals("用户不存在", delivered.get(0).getMsg());
        assertEquals("7 8", backend.last("/user/get").params.get("id"));
        assertEquals(-1, delivered.get(1).getCode());
        assertEquals("CATCH_A_EXCEPTION", delivered.get(1).getMsg());
    }

    @Test
    public void resultThatIsNoNumberBecomesTheUnreadableCode() throws Exception {
        backend.answer("api.test.example", "/user/state", "{\"result\":\"ok\",\"content\":\"x\"}");
        send(DataRequestWrapper.DataRequestMethod.POST, "user/state", null, null, false);
        await(1, 10000);
        // A result that is not a number becomes code -2.
        assertEquals(-2, delivered.get(0).getCode());
    }

    @Test
    public void cachedAnswerComesFirstMarkedIntermediate() throws Exception {
        backend.answer("api.test.example", "/news/list", "{\"code\":10000,\"msg\":\"old\"}");
        // The first cached request delivers "old" from the network.
        send(DataRequestWrapper.DataRequestMethod.GET, "news/list?", null, null, true);
        await(1, 10000);
        backend.answer("api.test.example", "/news/list", "{\"code\":10000,\"msg\":\"new\"}");
        // The backend now answers "new", but the second request's cached copy is what the test
        // inspects.
        send(DataRequestWrapper.DataRequestMethod.GET, "news/list?", null, null, true);
        await(2, 10000);
        // This extra 500 ms wait lets any third delivery arrive; the test expects none, so the
        // second request delivers only the cached "old" marked intermediate.
        await(3, 500);

        assertEquals(2, delivered.size());
        assertEquals("old", delivered.get(1).getMsg());
        assertTrue(delivered.get(1).isIntermediate());
    }

    @Test
    public void cancelledRequestReachesNoCallback() throws Exception {
        backend.answer("api.test.example", "/slow", "{\"code\":10000,\"msg\":\"ok\"}");
        send(DataRequestWrapper.DataRequestMethod.GET, "slow", "screen", null, false);
        // Cancels by the extra "screen" right after execute; waiting a full second then finds no
        // delivery.
        RequestManager.cancel("screen");
        await(1, 1000);
        assertEquals(0, delivered.size());
    }
}
