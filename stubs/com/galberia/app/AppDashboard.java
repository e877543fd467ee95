// Stand-in for the Galberia SDK's user dashboard (stored as JSON under "app_dashboard").
package com.galberia.app;

public class AppDashboard {

    private String accessToken;
    private String firstName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getFirstName() {
        return firstName;
    }
}
