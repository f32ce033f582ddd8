// Stand-in for the support library's ContextCompat under its shrunk name: the permission check,
// handed on to the framework.
package a.b.g.a;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** Returns PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
