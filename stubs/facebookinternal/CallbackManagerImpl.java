/*
 * Stand-in for the Facebook SDK's CallbackManagerImpl (a social service, not rebuilt): the
 * callbacks waiting for activity results, by request code.
 */
package facebookinternal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
    public static final Map<Integer, Callback> requestCodeCallbacks = new HashMap<>();
    public final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onResult(int resultCode, Intent data);
    }
}
