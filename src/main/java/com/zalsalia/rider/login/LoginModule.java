/*
 * Bundles the context, view, host, navigator and saved state that LoginFragment passes in and then
 * reads back to build its dialog helper and presenter.
 */
package com.zalsalia.rider.login;

import android.content.Context;
import android.os.Bundle;

public class LoginModule {
    public final Context context;
    public final LoginView view;
    public final LoginHost host;
    public final LoginNavigator navigator;
    public final Bundle savedState;

    /**
     * savedState may be null on first creation; the parameter order puts navigator before
     * savedState.
     */
    public LoginModule(Context context, LoginView view, LoginHost host, LoginNavigator navigator, Bundle savedState) {
        this.context = context;
        this.view = view;
        this.host = host;
        this.savedState = savedState;
        this.navigator = navigator;
    }
}
