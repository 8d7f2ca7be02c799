/*
 * Loads a JSON map style from a raw resource and applies it to the map. The whole resource is read
 * into memory, decoded as UTF-8 and wrapped in MapStyleOptions before the map argument is cast, so
 * a read failure never reaches the map.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class SetMapStyle extends android.support.v4.media.e_2 {
    public final Context context;
    public final int rawResId;

    public SetMapStyle(GoogleMapController googleMapController, Context context2, int i) {
        this.context = context2;
        this.rawResId = i;
    }

    @Override
    public void S(Object obj) {
        Context context2 = this.context;
        int i = this.rawResId;
        InputStream openRawResource = context2.getResources().openRawResource(i);
        MapStyleOptions mapStyleOptions;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            try {
                while (true) {
                    // Reads up to 1024 bytes per pass and appends exactly the count returned,
                    // stopping when read returns -1 at end of stream. For example, a 2500-byte
                    // resource takes passes of 1024, 1024 and 452 bytes, then the final -1.
                    int read = openRawResource.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (IOException unused3) {
                    }
                }
                try {
                    byteArrayOutputStream.close();
                } catch (IOException unused4) {
                }
                throw th;
            }
            if (openRawResource != null) {
                try {
                    openRawResource.close();
                } catch (IOException unused) {
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException unused2) {
            }
            // Closing a ByteArrayOutputStream does not discard its contents, so toByteArray still
            // returns everything written.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            mapStyleOptions = new MapStyleOptions(new String(byteArray, "UTF-8"));
        } catch (IOException e) {
            String iOException = e.toString();
            // The capacity is 37 more than the message length: 24 characters for the prefix, 2 for
            // the separator and up to 11 for the id, as in -2147483648.
            StringBuilder sb = new StringBuilder(iOException.length() + 37);
            sb.append("Failed to read resource ");
            sb.append(i);
            sb.append(": ");
            sb.append(iOException);
            throw new Resources.NotFoundException(sb.toString());
        }
        maps.MapWrapper googleMap = (maps.MapWrapper) obj;
        Objects.requireNonNull(googleMap);
        try {
            googleMap.delegate.setMapStyle(mapStyleOptions);
        } catch (RemoteException remoteException) {
            throw new mapmodel.RemoteCallException(remoteException);
        }
    }
}
