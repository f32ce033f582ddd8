// Stand-in for the support library's ActivityCompat under its shrunk name: the permission
// request, handed on to the framework.
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
