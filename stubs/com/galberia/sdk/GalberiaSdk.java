// Stand-in for the Galberia SDK (the maker's library, which can't be had): the boolean is sandbox
// mode; on its first resume it assigns the device an id and tells its listener.
package com.galberia.sdk;

import android.util.Log;

import com.galberia.app.AppContext;
import com.galberia.services.LocalStore;

import java.util.Arrays;
import java.util.UUID;

public class GalberiaSdk {

    public interface GalberiaSdkListener {
        void moveAppToBackground();

        void onDeviceIdUpdated();
    }

    private final GalberiaSdkListener listener;

    public GalberiaSdk(GalberiaSdkListener listener, boolean sandboxMode) {
        this.listener = listener;
        AppContext.getInstance().setSandboxMode(sandboxMode);
    }

    public void onResume() {
        LocalStore store = AppContext.getInstance().getStore();
        if (store.getString("device_id") == null) {
            store.putString("device_id", UUID.randomUUID().toString());
            listener.onDeviceIdUpdated();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("GalberiaSdk", "Permissions " + Arrays.toString(permissions) + " of request " + requestCode
                + ": " + Arrays.toString(grantResults));
    }
}
