/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity (served only as an AAR): a FragmentActivity
 * whose action bar is the platform's, or the toolbar set as it.
 */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
        super();
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        return platform == null ? null : new ActionBar(platform);
    }
}
