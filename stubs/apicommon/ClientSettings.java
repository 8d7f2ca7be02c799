/*
 * Stand-in for Play services' ClientSettings (Play services is not served as a jar): what a client
 * was built with.
 */
package apicommon;

import android.accounts.Account;
import android.view.View;

import java.util.Map;
import java.util.Set;

import signin.SignInOptions;

public final class ClientSettings {
    public final Account account;
    public final Set<?> requiredScopes;
    public final Map<?, ?> optionalApiSettings;
    public final String packageName;
    public final String contextClassName;
    public final SignInOptions signInOptions;

    /**
     * The popup gravity and view are dropped; Play services' ClientSettings keeps both and returns
     * them.
     */
    public ClientSettings(Account account, Set<?> requiredScopes, Map<?, ?> optionalApiSettings, int gravityForPopups,
            View viewForPopups, String packageName, String contextClassName, SignInOptions signInOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        this.optionalApiSettings = optionalApiSettings;
        this.packageName = packageName;
        this.contextClassName = contextClassName;
        this.signInOptions = signInOptions;
    }
}
