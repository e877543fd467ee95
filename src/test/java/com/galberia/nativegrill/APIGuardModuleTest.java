/*
 * Checks the APIGuard native module from the JS side. It calls initialize with a config name and a
 * key, getRequestHeaders for a URL and parseResponseHeaders for a response's headers, and reads
 * each answer from a JsResult straight after the call. Together the tests follow the
 * key-then-token flow, the error text for a bad URL and recovery after a config that cannot be
 * loaded, and they check AGRequest's builder on its own.
 */
package com.galberia.nativegrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.galberia.nativegrill.react.APIGuardModule;
import com.talradex.AGRequest;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The APIGuard module as the React host created it, with MainActivity as the current activity. */
@RunWith(RobolectricTestRunner.class)
public class APIGuardModuleTest {

    private static final String URL = "https://api.example.com/menu";
    private APIGuardModule module;

    @Before
    public void launch() {
        // Launching the activity is what makes the host build its React context; before that,
        // reactContext() gives null and no module can be looked up.
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        module = JsResult.reactContext().getNativeModule(APIGuardModule.class);
    }

    /**
     * Reads result.value without await, so getRequestHeaders must settle before it returns; an
     * error string in place of a map would fail the cast.
     */
    private Map<String, Object> requestHeaders() throws Throwable {
        JsResult result = new JsResult();
        module.getRequestHeaders(URL, result);
        return ((WritableMap) result.value).toHashMap();
    }

    @Test
    public void addsTheKeyAndTheLastTokenReceived() throws Throwable {
        module.initialize("config", "key-1");
        // Before any response only the key header goes out, so the whole map must equal
        // {X-AG-Key=key-1}.
        assertEquals(Collections.singletonMap("X-AG-Key", "key-1"), requestHeaders());

        WritableMap response = Arguments.createMap();
        // The lower-case name still counts, as token headers are matched ignoring case; the next
        // request sends the token under the configured X-AG-Token.
        response.putString("x-ag-token", "token-1");
        JsResult parsed = new JsResult();
        module.parseResponseHeaders(response, parsed);
        assertEquals("Success", parsed.value);

        Map<String, Object> headers = requestHeaders();
        assertEquals("key-1", headers.get("X-AG-Key"));
        assertEquals("token-1", headers.get("X-AG-Token"));
        // The guard's own log line reaches JS as an APIGuardLogEvent emit, read back from the
        // messages logged under ReactContext.JS_TAG.
        assertTrue(JsResult.jsCalls().contains("RCTDeviceEventEmitter.emit [APIGuardLogEvent, APIGuard initialized]"));
    }

    @Test
    public void badUrlGivesTheErrorText() throws Throwable {
        module.initialize("config", "key-1");
        JsResult result = new JsResult();
        module.getRequestHeaders("not a url", result);
        // A URL the module cannot use is answered with error text in place of a headers map;
        // passing the text as the assert message shows it when the check fails.
        assertTrue((String) result.value, ((String) result.value).startsWith("APIGuard getRequestHeaders error: "));
    }

    @Test
    public void missingConfigLeavesItUninitialized() throws Throwable {
        module.initialize("missing", "key-1");
        // A config that cannot be loaded leaves the guard uninitialized, so no header at all is
        // added.
        assertEquals(Collections.emptyMap(), requestHeaders());

        module.initialize("config", "key-2");
        assertEquals(Collections.singletonMap("X-AG-Key", "key-2"), requestHeaders());
    }

    @Test
    public void requestBuilderKeepsUrlAndHeaders() {
        AGRequest request = new AGRequest.Builder().url(URL)
                .headers(Collections.singletonMap("Accept", "application/json"))
                .addHeader("X-One", "1")
                .build();
        // newBuilder starts from the request's URL and headers; adding X-Two to the copy must
        // leave the original with its two headers.
        AGRequest copy = request.newBuilder().addHeader("X-Two", "2").build();

        assertEquals(URL, copy.getUrl());
        assertEquals(2, request.getHeaders().size());
        assertEquals("2", copy.getHeaders().get("X-Two"));
        // The copy must hold its own map, not share the original's.
        assertNotSame(request.getHeaders(), copy.getHeaders());
        // Any exception type passes; the test only requires that a malformed URL fails at build.
        assertThrows(Exception.class, () -> new AGRequest.Builder().url("not a url").build());
    }
}
