/*
 * Stand-in for AndroidX Activity's ActivityResultContracts (served only as an AAR): starting an
 * activity for its result, and asking for one permission.
 */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    /** Asks for the permission; the result is whether it is granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        public static final String ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        private boolean alreadyGranted;

        @Override
        public Intent createIntent(Context context, String permission) {
            // Unlike AndroidX, where createIntent always returns the request intent and an already
            // granted permission is reported through getSynchronousResult, this stub returns null
            // and keeps the check in the contract instance for parseResult.
            alreadyGranted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            return alreadyGranted ? null : new Intent(ACTION).putExtra(EXTRA_PERMISSIONS, new String[] {permission});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (alreadyGranted) {
                return true;
            }
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return false;
            }
            int[] grants = intent.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
