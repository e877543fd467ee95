// Stand-in for the Galberia SDK's app configurations (stored as JSON under "app_configurations").
package com.galberia.app;

public class AppConfigurations {

    private String oloBaseUrl;
    private String olo_api_key_android;
    private String oloProviderKey;

    public String getOloBaseUrl() {
        return oloBaseUrl;
    }

    public String getOlo_api_key_android() {
        return olo_api_key_android;
    }

    public String getOloProviderKey() {
        return oloProviderKey;
    }
}
