/*
 * Stand-in for AndroidX FragmentActivity (served only as an AAR): a platform Activity whose
 * fragment manager is seen through the AndroidX types, which keeps view models, and which adds the
 * fragment a layout's <fragment android:name="..."> tag names in the tag's place.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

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

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String android = "http://schemas.android.com/apk/res/android";
        FrameLayout container = new FrameLayout(context, attrs);
        container.setId(attrs.getAttributeResourceValue(android, "id", View.NO_ID));
        if (getSupportFragmentManager().findFragmentById(container.getId()) == null) {
            try {
                Fragment fragment = (Fragment) Class.forName(attrs.getAttributeValue(android, "name")).newInstance();
                getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't make the layout's fragment", e);
            }
        }
        return container;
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
