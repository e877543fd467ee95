/*
 * Implements both React Promise and Callback, so a test can pass it wherever a module expects
 * either. Every resolve, reject or invoke is counted, but only the first one fills value or error
 * and opens the latch, so a later answer never overwrites it. await polls that latch while running
 * the main looper, for answers delivered from other threads. The static helpers give the host's
 * current React context and the JS calls it has logged.
 */
package com.galberia.nativegrill;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What JS gets back from a module: the first settlement of a promise or callback. */
class JsResult implements Promise, Callback {
    private final CountDownLatch settled = new CountDownLatch(1);
    Object value;
    Object error;
    /**
     * Counts every settlement, later ones included, so a test can prove a promise was answered
     * exactly once.
     */
    int settlements;

    @Override
    public void resolve(Object value) {
        settle(value, null);
    }

    @Override
    public void reject(String message) {
        settle(null, message);
    }

    @Override
    public void reject(Throwable throwable) {
        settle(null, throwable);
    }

    @Override
    public void invoke(Object... args) {
        // Only the first argument is kept; invoke with no arguments throws
        // ArrayIndexOutOfBoundsException.
        settle(args[0], null);
    }

    /**
     * Synchronized so that two threads settling at once cannot both pass the count check and
     * overwrite each other.
     */
    private synchronized void settle(Object value, Object error) {
        settlements++;
        if (settled.getCount() > 0) {
            this.value = value;
            this.error = error;
            settled.countDown();
        }
    }

    /** Waits for an answer from another thread while the main looper runs. */
    JsResult await() throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, then returns even if nothing has
        // settled, leaving value and error null.
        for (int i = 0; i < 500 && settled.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return this;
    }

    static ReactContext reactContext() {
        // Null until an activity has started the React host.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    /** The JS calls the React host has written to the log. */
    static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReactContext.JS_TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }
}
