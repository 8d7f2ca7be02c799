/*
 * Abstract base View for map markers that holds a map position, a pixel anchor and a title for
 * subclasses to use. It adds no drawing or layout of its own.
 */
package marker;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public abstract class MarkerView extends View {

    public LatLng m_position;

    public Point m_anchor;

    public String m_title;

    public MarkerView(Context context, LatLng position, Point anchor, String title) {
        super(context);
        
        this.m_position = position;
        this.m_anchor = anchor;
        this.m_title = title;
    }

}
