// Stand-in for androidx.core's PermissionChecker (androidx.core is not served; a is its
// checkSelfPermission in the build the app uses): the permission state of this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class PermissionChecker {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
