/*
 * Stand-in for AndroidX Fragment's FragmentResultListener (AndroidX is served only as AARs): told
 * of a result another fragment set under a request key.
 */
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
