/*
 * Applies a fixed set of flags to the map: one true value and six false values to the UI settings
 * delegate, then one false value to the map delegate itself. Each call sits inside the try of the
 * call before it, and every catch rethrows a RemoteException wrapped in
 * mapmodel.RemoteCallException. The first failing call therefore stops all later ones, while the
 * flags set before it stay applied.
 */
package app.map;

import android.os.RemoteException;

import java.util.Objects;

import maps.UiSettingsDelegate;

public class ConfigureUiSettings extends android.support.v4.media.e_2 {
    public ConfigureUiSettings(GoogleMapController googleMapController) {
    }

    @Override
    public void S(Object obj) {
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Objects.requireNonNull(googleMap);
        try {
            // The map keeps one UI settings delegate.
            UiSettingsDelegate uiSettings = googleMap.delegate.getUiSettings();
            // A null settings delegate throws NullPointerException here, before any flag is set.
            Objects.requireNonNull(uiSettings);
            try {
                // The calls run strictly in this order. Because of the nine nested try levels,
                // each call after this one runs only if every call before it succeeded.
                uiSettings.R0(true);
                try {
                    uiSettings.I(false);
                    try {
                        uiSettings.s0(false);
                        try {
                            uiSettings.b0(false);
                            try {
                                uiSettings.n0(false);
                                try {
                                    uiSettings.I0(false);
                                    try {
                                        uiSettings.G(false);
                                        try {
                                            // The final call goes to the map delegate, not the
                                            // settings delegate, and runs only when all seven
                                            // settings calls have succeeded.
                                            googleMap.delegate.F(false);
                                        } catch (RemoteException remoteException) {
                                            throw new mapmodel.RemoteCallException(remoteException);
                                        }
                                    } catch (RemoteException remoteException2) {
                                        throw new mapmodel.RemoteCallException(remoteException2);
                                    }
                                } catch (RemoteException remoteException3) {
                                    throw new mapmodel.RemoteCallException(remoteException3);
                                }
                            } catch (RemoteException remoteException4) {
                                throw new mapmodel.RemoteCallException(remoteException4);
                            }
                        } catch (RemoteException remoteException5) {
                            throw new mapmodel.RemoteCallException(remoteException5);
                        }
                    } catch (RemoteException remoteException6) {
                        throw new mapmodel.RemoteCallException(remoteException6);
                    }
                } catch (RemoteException remoteException7) {
                    throw new mapmodel.RemoteCallException(remoteException7);
                }
            } catch (RemoteException remoteException8) {
                throw new mapmodel.RemoteCallException(remoteException8);
            }
        } catch (RemoteException remoteException9) {
            throw new mapmodel.RemoteCallException(remoteException9);
        }
    }
}
