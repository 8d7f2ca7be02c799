/*
 * Supplies a custom info window for each marker: a view inflated from view_infowindow showing the
 * marker title in its address field. When the title is empty it supplies no window, and it never
 * supplies custom contents.
 */
package app.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import mapmodel.MapMarker;
import maps.MapWrapper;

public class MarkerInfoWindowAdapter implements MapWrapper.InfoViewAdapter {
    public Context context;

    /**
     * Keeps the application context, so inflation does not depend on the caller's context staying
     * alive.
     */
    public MarkerInfoWindowAdapter(Context context2) {
        this.context = context2.getApplicationContext();
    }

    @Override // MapWrapper.InfoViewAdapter
    public View getInfoWindow(MapMarker marker) {
        // Returns null when TextUtils.isEmpty accepts the title.
        if (!TextUtils.isEmpty(marker.getTitle())) {
            // A new view is inflated on every call, with no parent, so no parent layout parameters
            // apply.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_infowindow, null);
            ((TextView) inflate.findViewById(R.id.address)).setText(marker.getTitle());
            return inflate;
        }
        return null;
    }

    @Override // MapWrapper.InfoViewAdapter
    public View getInfoContents(MapMarker marker) {
        return null;
    }
}
