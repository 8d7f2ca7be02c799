/*
 * Stand-in for Play services' sign-in service (sign-in is not rebuilt): its builder makes a client
 * that refuses to sign in.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import apicommon.ClientSettings;
import signinclient.SignInClient;

public final class SignIn {
    public static final Api.ClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER =
            new Api.ClientBuilder<SignInClient, SignInOptions>() {
                @Override
                public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, SignInOptions options,
                        ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener failedListener) {
                    return new SignInClient(failedListener);
                }
            };

    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER);

    private SignIn() {
    }
}
