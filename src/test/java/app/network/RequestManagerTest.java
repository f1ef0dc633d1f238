/*
 * Robolectric tests of RequestManager against a local stub backend set up as the proxy, so
 * requests to the example hosts get canned answers. One test sends a form request and a JSON
 * request with the same parameters. It checks what the backend received, what the listener got and
 * the JSON cache key. The other test checks that initialising prints nothing mentioning
 * BuildConfig to stderr and leaves debug mode off.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final StubBackend backend = new StubBackend(null);
    /**
     * Holds the answer bodies in arrival order. The listener appends each response body here, and
     * awaitAnswers polls the size.
     */
    private final List<String> answers = new ArrayList<>();
    private final Response.Listener<ApiResponse> listener = new Response.Listener<ApiResponse>() {
        @Override
        public void onResponse(ApiResponse response) {
            answers.add(response.body);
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
     * Polls for up to ten seconds, idling the main looper so answers delivered there reach the
     * listener. On timeout it returns without failing, and the asserts that follow report the
     * problem.
     */
    private void awaitAnswers(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (answers.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void formAndJsonRequestsSendTheirBodiesAndDeliverTheAnswerText() throws Exception {
        backend.answer("api.test.example", "/form", "{\"code\":10000}");
        backend.answer("api.test.example", "/json", "{\"code\":1}");
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("maxleap", "{\"a\":1}");

        ParamsRequest form = new ParamsRequest("http://api.test.example/form", listener, null, null);
        form.setParams(params);
        RequestManager.add(form, "form");
        // Waiting for the first answer before adding the second request fixes their order in
        // answers.
        awaitAnswers(1);
        JsonRequest json = new JsonRequest("http://api.test.example/json", listener, null, null);
        json.setParams(params);
        RequestManager.add(json, null);
        awaitAnswers(2);

        assertEquals("{\"code\":10000}", answers.get(0));
        assertEquals("{\"code\":1}", answers.get(1));
        // The form request sends its params as fields, so the backend sees phone among them. The
        // JSON request sends only the maxleap value as its raw body, and its cache key is the URL
        // followed by that body.
        assertEquals("13800000000", backend.last("/form").params.get("phone"));
        assertEquals("{\"a\":1}", backend.last("/json").body);
        assertEquals("http://api.test.example/json{\"a\":1}", json.getCacheKey());
    }

    @Test
    public void theAppStartsAsTheReleaseBuildItIs() {
        // as XywyApp's start initialises the requests: the build's BuildConfig is found and says release
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for a buffer and restored in finally even if init throws, so any
        // text init prints there can be searched for BuildConfig.
        System.setErr(new PrintStream(printed, true));
        try {
            RequestManager.init(RuntimeEnvironment.getApplication(), false);
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("BuildConfig"));
        assertFalse(RequestManager.isDebug());
    }
}
