// Stand-in for androidx.core's PermissionChecker (androidx.core is not served): the permission state
// of this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        // Unlike androidx, app ops are never checked.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
