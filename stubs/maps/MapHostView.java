/*
 * Stand-in for Google Maps' SupportMapFragment (Play services maps is not served as a jar; the map
 * is a renderer, not rebuilt): a fragment whose view is a plain frame and whose map is the
 * MapDelegate stand-in, ready once the view is created.
 */
package maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class MapHostView extends Fragment {
    public final MapViewHelper helper = new MapViewHelper();
    public final MapWrapper map = new MapWrapper(new MapDelegate());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right > left && bottom > top) {
                map.delegate.width = right - left;
                map.delegate.height = bottom - top;
            }
        });
        helper.onDelegateCreated(new MapViewDelegate(map));
        return view;
    }
}
