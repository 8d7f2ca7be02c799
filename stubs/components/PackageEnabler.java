/* Stand-in for Play Core's component-state helper (served only as an AAR): enables or disables a component. */
package components;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class PackageEnabler {
    private PackageEnabler() {
    }

    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
