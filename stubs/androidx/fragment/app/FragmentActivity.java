/*
 * Stand-in for AndroidX FragmentActivity (served only as an AAR): a platform Activity whose
 * fragment manager is seen through the AndroidX types, and which keeps view models.
 */
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final int contentLayoutId;

    public FragmentActivity() {
        this(0);
    }

    /** An activity whose content is the layout, set as it is created. */
    public FragmentActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId);
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return FragmentManager.of(getFragmentManager());
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
