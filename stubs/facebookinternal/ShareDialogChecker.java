/* Stand-in for the Facebook SDK's native-dialog check: no Facebook app is installed here. */
package facebookinternal;

public final class ShareDialogChecker {
    private ShareDialogChecker() {
    }

    public static boolean canPresentNative(DialogFeature feature) {
        return false;
    }
}
