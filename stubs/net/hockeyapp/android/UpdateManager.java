// Stand-in for HockeyApp's UpdateManager: its update server is a public host no machine here may
// reach, so it checks for nothing.
package net.hockeyapp.android;

import android.app.Activity;

public class UpdateManager {
    public static void register(Activity activity) {
    }
}
