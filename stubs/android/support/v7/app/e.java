// Stand-in for the support library's activity base (AppCompatActivity under its shrunk name):
// hands on to the framework Activity and its action bar.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {
    public a_2 getSupportActionBar() {
        return new a_2(getActionBar());
    }
}
