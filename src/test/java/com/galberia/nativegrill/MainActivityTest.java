/*
 * Launches the real MainApplication and MainActivity under Robolectric and checks what startup
 * leaves behind. The checks cover the launch options in the host's start log line, the registered
 * bridge modules, notifications cancelled by the launching intent, the one-time DeviceIdUpdated
 * emit, forwarding of activity results and permission answers, and the stored notification data.
 * Since no JS runs, all evidence comes from shadows and log lines.
 */
package com.galberia.nativegrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.network.g;
import com.galberia.app.AppContext;
import com.galberia.nativegrill.react.APIGuardModule;
import com.galberia.nativegrill.react.GalberiaNativeBridge;
import com.galberia.nativegrill.react.OloRNBridge;
import com.galberia.services.GalberiaInterceptor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Robolectric does from the manifest: MainApplication, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so the host has started and the first resume has run
     * by the time it returns.
     */
    private static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Scans the host's log tag for the last "Running application" line, so the latest start wins;
     * it returns null if the host never started.
     */
    private static String lastStart() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ReactInstanceManager.TAG);
        String start = null;
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.startsWith("Running application")) {
                start = item.msg;
            }
        }
        return start;
    }

    @Test
    public void startsReactHostWithLaunchOptionsAndModules() {
        // Stored before launch so it can appear in the launch options next to the intent's
        // pn_clicked extra.
        AppContext.getInstance().getStore().putString("transaction_id", "tx-7");
        launch(new Intent().putExtra("pn_clicked", true));

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(g.interceptors.stream().anyMatch(i -> i instanceof GalberiaInterceptor));
        String start = lastStart();
        // The options Bundle is concatenated into the log line, and its text lists key=value
        // entries, which is what the contains checks search for.
        assertTrue(start, start.startsWith("Running application nativegrill with launch options"));
        assertTrue(start, start.contains("pn_clicked=true") && start.contains("transaction_id=tx-7"));
        ReactContext reactContext = JsResult.reactContext();
        // All three modules must be registered; finding APIGuard shows its construction did not
        // fail, since APIGuardPackage would otherwise have added nothing.
        assertEquals("APIGuard", reactContext.getNativeModule(APIGuardModule.class).getName());
        assertEquals("OloRNBridge", reactContext.getNativeModule(OloRNBridge.class).getName());
        assertEquals("GalberiaNativeBridge", reactContext.getNativeModule(GalberiaNativeBridge.class).getName());
    }

    @Test
    public void launchOptionsFollowTheNewIntent() {
        ActivityController<MainActivity> controller = launch(new Intent());
        // Without the extra, the options still carry pn_clicked=false, so a missing extra becomes
        // false.
        assertTrue(lastStart().contains("pn_clicked=false"));
        // getIntent returning the new extra shows that the activity took the new intent as its
        // own.
        controller.newIntent(new Intent().putExtra("pn_clicked", true));

        assertTrue(controller.get().getIntent().getBooleanExtra("pn_clicked", false));
    }

    @Test
    public void cancelsTheNotificationThatOpenedIt() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications are posted; a launch naming id 5 must cancel only that one and leave
        // id 0.
        manager.notify(0, new Notification());
        manager.notify(5, new Notification());
        launch(new Intent().putExtra("notification_id", 5));
        assertEquals(1, shadowOf(manager).size());
        assertNotNull(shadowOf(manager).getNotification(0));

        // A launch without notification_id removes the remaining id 0 notification too, so
        // cancelling happens on every launch.
        launch(new Intent());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void firstResumeSendsTheDeviceIdEventOnce() {
        ActivityController<MainActivity> controller = launch(new Intent());
        assertNotNull(AppContext.getInstance().getStore().getString("device_id"));
        // The first resume must store a device_id and emit DeviceIdUpdated exactly once.
        assertEquals(1, JsResult.jsCalls().stream().filter(c -> c.contains("DeviceIdUpdated")).count());

        // Pausing and resuming the same activity must not emit again, so the emit belongs to the
        // first resume only.
        controller.pause().resume();
        assertEquals(1, JsResult.jsCalls().stream().filter(c -> c.contains("DeviceIdUpdated")).count());
    }

    @Test
    public void activityCallbacksReachTheirTargets() {
        MainActivity activity = launch(new Intent()).get();
        boolean[] called = {false};
        ((CallbackManagerImpl) MainApplication.getCallbackManager()).registerCallback(64206,
                (resultCode, data) -> called[0] = resultCode == Activity.RESULT_OK);
        activity.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertTrue(called[0]);

        // Empty permission arrays must log nothing under GalberiaSdk, while a single permission
        // with its result logs exactly once.
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        assertTrue(ShadowLog.getLogsForTag("GalberiaSdk").isEmpty());
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        assertEquals(1, ShadowLog.getLogsForTag("GalberiaSdk").size());

        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // moveAppToBackground must move the whole task back, which the Robolectric shadow records.
        activity.moveAppToBackground();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void notificationDataIsTheStoredArray() {
        // Nothing stored gives an empty list and a two-element array gives two, while a stored
        // JSON object in place of an array throws IllegalStateException.
        assertEquals(0, MainApplication.getNotificationData().size());
        AppContext.getInstance().getStore().putString("pn_data", "[{\"id\":1},{\"id\":2}]");
        assertEquals(2, MainApplication.getNotificationData().size());
        AppContext.getInstance().getStore().putString("pn_data", "{\"id\":1}");
        assertThrows(IllegalStateException.class, MainApplication::getNotificationData);
    }
}
