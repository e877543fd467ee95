// Stand-in for the Galberia SDK's base Application (the maker's library, which can't be had): the
// instance, its store, the API keys and the configurations and dashboard kept in the store.
package com.galberia.app;

import android.app.Application;

import com.galberia.services.LocalStore;
import com.google.gson.Gson;

public class AppContext extends Application {

    private static AppContext instance;

    private String sandboxKey;
    private String productionKey;
    private boolean sandboxMode;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public LocalStore getStore() {
        return LocalStore.getInstance(this);
    }

    public void setSandboxKey(String sandboxKey) {
        this.sandboxKey = sandboxKey;
    }

    public void setProductionKey(String productionKey) {
        this.productionKey = productionKey;
    }

    public void setSandboxMode(boolean sandboxMode) {
        this.sandboxMode = sandboxMode;
    }

    /** The key of the mode the SDK runs in. */
    public String getKey() {
        return sandboxMode ? sandboxKey : productionKey;
    }

    public AppConfigurations getAppConfigurations() {
        return new Gson().fromJson(getStore().getString("app_configurations"), AppConfigurations.class);
    }

    public AppDashboard getAppDashboard() {
        return new Gson().fromJson(getStore().getString("app_dashboard"), AppDashboard.class);
    }
}
