package app.map;

import android.os.RemoteException;

import java.util.Objects;

import app.core.TypedHolder;

/**
 * Applies a fixed UI setup: the first setting is turned on, the next six off, then one flag on the
 * map itself off.
 */
public class ConfigureUiSettings extends android.support.v4.media.e_2 {
    public ConfigureUiSettings(GoogleMapController googleMapController) {
    }

    @Override
    public void S(Object obj) {
        nb.a_2 googleMap = (nb.a_2) obj;
        Objects.requireNonNull(googleMap);
        try {
            // The UI settings wrapper is created lazily and cached on the map.
            if (googleMap.b == null) googleMap.b = new TypedHolder(googleMap.a.H0(), 4);
            TypedHolder uiSettings = googleMap.b;
            Objects.requireNonNull(uiSettings);
            try {
                ((ob.h_2) uiSettings.data).R0(true);
                try {
                    ((ob.h_2) uiSettings.data).I(false);
                    try {
                        ((ob.h_2) uiSettings.data).s0(false);
                        try {
                            ((ob.h_2) uiSettings.data).b0(false);
                            try {
                                ((ob.h_2) uiSettings.data).n0(false);
                                try {
                                    ((ob.h_2) uiSettings.data).I0(false);
                                    try {
                                        ((ob.h_2) uiSettings.data).G(false);
                                        try {
                                            // This flag is set on the map itself, not through the
                                            // UI settings holder.
                                            googleMap.a.F(false);
                                        } catch (RemoteException remoteException) {
                                            throw new pb.g_2(remoteException);
                                        }
                                    } catch (RemoteException remoteException2) {
                                        throw new pb.g_2(remoteException2);
                                    }
                                } catch (RemoteException remoteException3) {
                                    throw new pb.g_2(remoteException3);
                                }
                            } catch (RemoteException remoteException4) {
                                throw new pb.g_2(remoteException4);
                            }
                        } catch (RemoteException remoteException5) {
                            throw new pb.g_2(remoteException5);
                        }
                    } catch (RemoteException remoteException6) {
                        throw new pb.g_2(remoteException6);
                    }
                } catch (RemoteException remoteException7) {
                    throw new pb.g_2(remoteException7);
                }
            } catch (RemoteException remoteException8) {
                throw new pb.g_2(remoteException8);
            }
        } catch (RemoteException remoteException9) {
            // This outer catch covers a failure while creating the holder, before any setting is
            // applied.
            throw new pb.g_2(remoteException9);
        }
    }
}
