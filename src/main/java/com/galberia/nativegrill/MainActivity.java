/*
 * Hosts the React Native root component and tokenizes cards for the JS side. tokenizeCard reads a
 * stored credential JSON and pulls an endpoint and an API key out of its nested
 * "payment_credential" string. It then builds a card body, POSTs it with Retrofit, and settles the
 * Promise with the returned token value or a rejection. The activity also forwards permission
 * results and resume to the SDK instance, passes activity results to the shared Facebook callback
 * manager, and feeds a push-click flag and a stored transaction id into the launch options.
 * onCreate must run before onResume and onRequestPermissionsResult, because both use the SDK field
 * that onCreate sets.
 */
package com.galberia.nativegrill;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.galberia.app.AppContext;
import com.galberia.nativegrill.api.CardFieldKeys;
import com.galberia.nativegrill.api.TokenService;
import com.galberia.nativegrill.react.GalberiaNativeBridge;
import com.galberia.sdk.GalberiaSdk;
import com.galberia.services.LocalStore;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

import net.hockeyapp.android.UpdateManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends ReactActivity implements GalberiaSdk.GalberiaSdkListener {

    /**
     * Assigned in onCreate and null before it; the resume and permission forwarding both
     * dereference it.
     */
    private GalberiaSdk galberiaSdk;

    /**
     * Builds {card: {number, exp_month, exp_year, cvc}, object: "token", token_type: "supt"} using
     * the key names in CardFieldKeys. Any exception, such as a missing key in the map, returns
     * null instead of throwing.
     */
    private JsonObject buildPaymentJson(String paymentCred, ReadableMap cardObj) {
        try {

            JsonObject cardInfo = new JsonObject();
            cardInfo.add(CardFieldKeys.cardKey, buildCardPayload(cardObj.getString("cardNumber"),
                    cardObj.getString("cardExpMonth"),cardObj.getString("cardExpYear"), cardObj.getString("cardCVV")));
            cardInfo.addProperty(CardFieldKeys.objectKey, "token");
            cardInfo.addProperty(CardFieldKeys.tokenTypeKey, "supt");

            return cardInfo;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves with the "token_value" string. If the field is absent, get() returns null and the
     * call throws; a JSON null or an object value also throws from getAsString. Either way the
     * catch rejects with the generic error string. Example: {"token_value":"tok_1"} resolves
     * "tok_1".
     */
    private void handleTokenResponse(JsonObject res, Promise promise) {
        String token = null;

        try {
            String responseStr = res.get("token_value").getAsString();
            if (responseStr != null) {
                token = responseStr;
            } else {
                promise.reject(getString(R.string.generic_error));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(getString(R.string.generic_error));
            return;
        }

        // Catches "", which passes the null test above. Example: {"token_value":""} rejects here.
        if (!TextUtils.isEmpty(token)) {
            promise.resolve(token);
        } else {
            promise.reject(getString(R.string.generic_error));
        }
    }

    /**
     * Returns an empty map when no key can be extracted, so the request goes out with no
     * Authorization header rather than a blank one.
     */
    private Map<String, String> buildAuthHeaders(String paymentCred) {
        String apiKey = extractApiKey(paymentCred);
        Map<String, String> header = new HashMap<>();
        if (apiKey != null && apiKey.trim().length() != 0) {
            header.put(CardFieldKeys.authorizationKey, apiKey);
        }
        return header;
    }

    /**
     * The credential is JSON whose "payment_credential" field is itself a JSON string, so it is
     * parsed twice, e.g. {"payment_credential":"{\"api_end_point\":\"/tokens\"}"} yields
     * "/tokens". Any parse error or missing field leaves null.
     */
    private String extractApiEndPoint(String paymentCredential) {
        String endPoint = null;
        try {
            String paymentStr = new org.json.JSONObject(paymentCredential).getString("payment_credential");
            org.json.JSONObject paycredential = new org.json.JSONObject(paymentStr);
            endPoint = paycredential.getString("api_end_point");
        } catch (Exception e) {
            //do nothing
        }

        return endPoint;
    }

    /**
     * Uses the same two-step parse as extractApiEndPoint, then wraps "api_key" with basicAuth; any
     * failure returns null.
     */
    private String extractApiKey(String paymentCredential) {
        String apiKey = null;
        try {
            String paymentStr = new org.json.JSONObject(paymentCredential).getString("payment_credential");
            org.json.JSONObject paycredential = new org.json.JSONObject(paymentStr);
            apiKey = paycredential.getString("api_key");
            apiKey = basicAuth(apiKey);
        } catch (Exception e) {
            //do nothing
        }

        return apiKey;
    }

    /**
     * Runs on every resume through onResume.
     */
    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Strips whitespace from the number only, e.g. "4242 4242 4242 4242" becomes
     * "4242424242424242"; month, year and code pass through as given. A null number throws here,
     * and buildPaymentJson catches that.
     */
    public JsonObject buildCardPayload(String number, String month, String year, String cv) {

        JsonObject cardObj = new JsonObject();
        cardObj.addProperty(CardFieldKeys.numberKey, number.replaceAll("\\s+",""));
        cardObj.addProperty(CardFieldKeys.expMonthKey, month);
        cardObj.addProperty(CardFieldKeys.expYearKey, year);
        cardObj.addProperty(CardFieldKeys.cvcKey, cv);
        return cardObj;

    }

    /**
     * NO_WRAP keeps the value on one line so it stays a single header, in the standard alphabet
     * that Basic credentials use. getBytes() uses the platform default charset. Example: "abc"
     * encodes to "YWJj", giving "Basic YWJj".
     */
    public String basicAuth(String key) {
        return "Basic " + Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
    }

    public void tokenizeCard(ReadableMap cardObj, final Promise promise) {
        String paymentCredential = LocalStore.getInstance(AppContext.getInstance()).getString("cardData");
        String apiEndPoint = extractApiEndPoint(paymentCredential);

        if (!TextUtils.isEmpty(apiEndPoint)) {

            ReadableMap cardData = cardObj.getMap("cardData");
            String baseUrl = cardObj.getString("BASE_URL");

            // Card data and the Authorization header must not reach the log
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC logs only the request and response lines, not headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build();

            JsonObject body = buildPaymentJson(LocalStore.getInstance(AppContext.getInstance()).getString("cardData"), cardData);

            TokenService tokenService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(TokenService.class);

            Call<JsonObject> call = tokenService.postPaymentToken(apiEndPoint,
                    buildAuthHeaders(paymentCredential), body);

            // enqueue runs the call asynchronously. onFailure covers transport errors such as no
            // connection, while HTTP error statuses still arrive in onResponse.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    promise.reject(t);
                }

                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    try {
                        // A non-2xx status and an empty body both reject with the generic error
                        // string; only a successful body reaches handleTokenResponse.
                        if (!response.isSuccessful() || response.body() == null) {
                            promise.reject(getString(R.string.generic_error));
                        } else {
                            handleTokenResponse(response.body(), promise);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        promise.reject(e);
                    }
                }
            });

        } else {
            promise.reject("Network Error");
        }
    }

    @Override
    protected String getMainComponentName() {
        return "nativegrill";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // Read when the React root starts. getIntent() reflects the newest intent because
                // onNewIntent calls setIntent. pn_clicked defaults to false when the extra is
                // absent.
                String transactionId = AppContext.getInstance().getStore().getString("transaction_id");
                Bundle b = new Bundle();
                b.putBoolean("pn_clicked", getIntent().getBooleanExtra("pn_clicked", false));
                b.putString("transaction_id", transactionId);
                return b;
            }
        };
    }
    @Override
    public void moveAppToBackground(){
        moveTaskToBack(true);
    }

  @Override
  public void onDeviceIdUpdated() {
       // getCurrentReactContext() returns null until the React context has been created; that
       // value is passed on as is.
       GalberiaNativeBridge.emitDeviceIdUpdateEvent(getReactInstanceManager().getCurrentReactContext());
  }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the same CallbackManager that MainApplication gave to the FBSDK
        // package, so that package sees login results.
        MainApplication.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galberiaSdk = new GalberiaSdk(this, false);
        Fabric.with(this, new Crashlytics());

        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Clears the notification that launched the activity; without the extra the id
            // defaults to 0.
            manager.cancel(getIntent().getIntExtra("notification_id", 0));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the intent that first created the
        // activity.
        setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Android may deliver empty arrays when a permission request is interrupted; those are not
        // forwarded.
        if (grantResults.length > 0) {
            galberiaSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            checkForUpdates();
            galberiaSdk.onResume();
        } catch (Exception e) {
        }
    }

}
