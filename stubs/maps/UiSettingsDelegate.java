/*
 * Stand-in for Google Maps' UI settings delegate (Play services maps is not served as a jar; the
 * map is a renderer, not rebuilt): keeps each on/off setting the app makes, under the name the
 * app's code calls it by.
 */
package maps;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class UiSettingsDelegate {
    public final Map<String, Boolean> settings = new HashMap<>();

    public void R0(boolean on) throws RemoteException {
        settings.put("R0", on);
    }

    public void I(boolean on) throws RemoteException {
        settings.put("I", on);
    }

    public void s0(boolean on) throws RemoteException {
        settings.put("s0", on);
    }

    public void b0(boolean on) throws RemoteException {
        settings.put("b0", on);
    }

    public void n0(boolean on) throws RemoteException {
        settings.put("n0", on);
    }

    public void I0(boolean on) throws RemoteException {
        settings.put("I0", on);
    }

    public void G(boolean on) throws RemoteException {
        settings.put("G", on);
    }
}
