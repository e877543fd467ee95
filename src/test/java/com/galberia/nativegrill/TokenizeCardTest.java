/*
 * Runs card tokenization end to end against a MockWebServer. JS-style input goes to
 * GalberiaNativeBridge.tokenizeCard, which hands it to MainActivity, and the test checks both the
 * request that reaches the server and how the promise is settled. The endpoint and API key come
 * from a credential stored in AppContext under cardData, and without it no request is sent.
 * Answers may arrive from another thread, so each call waits through JsResult.await.
 */
package com.galberia.nativegrill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.galberia.app.AppContext;
import com.galberia.nativegrill.react.GalberiaNativeBridge;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JS calls GalberiaNativeBridge.tokenizeCard; the card is posted to the stored endpoint. */
@RunWith(RobolectricTestRunner.class)
public class TokenizeCardTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, port and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private GalberiaNativeBridge bridge;

    @Before
    public void launch() throws Exception {
        server.start();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        bridge = JsResult.reactContext().getNativeModule(GalberiaNativeBridge.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void storeCredential(String endPoint, String apiKey) throws Exception {
        // payment_credential holds a JSON string, not an object, nested inside cardData's own
        // JSON.
        String paymentCredential = new JSONObject().put("api_end_point", endPoint).put("api_key", apiKey).toString();
        AppContext.getInstance().getStore().putString("cardData",
                new JSONObject().put("payment_credential", paymentCredential).toString());
    }

    private JsResult tokenize() throws Exception {
        WritableMap card = Arguments.createMap();
        // The posted body must carry this number without its spaces, as 4242424242424242.
        card.putString("cardNumber", "4242 4242 4242 4242");
        card.putString("cardExpMonth", "12");
        card.putString("cardExpYear", "2030");
        card.putString("cardCVV", "123");
        WritableMap cardObj = Arguments.createMap();
        cardObj.putMap("cardData", card);
        // BASE_URL points at the server root, yet the request goes to the stored api_end_point
        // path, /v1/tokens.
        cardObj.putString("BASE_URL", server.url("/").toString());
        JsResult result = new JsResult();
        bridge.tokenizeCard(cardObj, result);
        // The answer may come from another thread, so the result is awaited before it is read.
        return result.await();
    }

    @Test
    public void resolvesTheTokenOfThePostedCard() throws Exception {
        storeCredential(server.url("/v1/tokens").toString(), "??>");
        server.enqueue(new MockResponse().setBody("{\"token_value\":\"tok_1\"}"));

        assertEquals("tok_1", tokenize().value);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /v1/tokens HTTP/1.1", request.getRequestLine());
        assertEquals("Basic Pz8+", request.getHeader("Authorization"));
        // Bodies are compared as parsed JSON, so key order and spacing don't matter; object and
        // token_type are fixed fields next to the card.
        assertEquals(JsonParser.parseString("{\"card\":{\"number\":\"4242424242424242\",\"exp_month\":\"12\","
                        + "\"exp_year\":\"2030\",\"cvc\":\"123\"},\"object\":\"token\",\"token_type\":\"supt\"}"),
                JsonParser.parseString(request.getBody().readUtf8()));
    }

    @Test
    public void rejectsWithTheGenericErrorWithoutAToken() throws Exception {
        storeCredential(server.url("/v1/tokens").toString(), "key");
        // The rejection text is the generic_error string resource, read through AppContext rather
        // than copied into the test.
        String genericError = AppContext.getInstance().getString(R.string.generic_error);
        // Responses are served in order, one per tokenize: a 402 is rejected even though it
        // carries token_value, and then a 200 body without token_value is rejected too.
        server.enqueue(new MockResponse().setResponseCode(402).setBody("{\"token_value\":\"tok_1\"}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"tok_1\"}"));

        assertEquals(genericError, tokenize().error);
        JsResult missingToken = tokenize();
        assertEquals(genericError, missingToken.error);
        // A single settlement shows the promise was not also resolved, or rejected a second time.
        assertEquals(1, missingToken.settlements);
    }

    @Test
    public void rejectsNetworkErrorWithoutAStoredCredential() throws Exception {
        // With nothing stored under cardData, the promise is rejected with Network Error and the
        // server sees no request at all.
        assertEquals("Network Error", tokenize().error);
        assertEquals(0, server.getRequestCount());
    }
}
