/*
 * Contract for components that expose an Android context and accept a service locator.
 */
package app.context;

import android.content.Context;

import app.main.AppServiceLocator;

public interface ContextProvider {
    void attach(AppServiceLocator serviceLocator);

    Context getContext();
}
