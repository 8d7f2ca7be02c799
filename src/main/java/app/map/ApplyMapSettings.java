package app.map;

public class ApplyMapSettings extends android.support.v4.media.e_2 {
    public final GoogleMapController map;

    public ApplyMapSettings(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void S(Object obj) {
        // Passes the controller to seven setters. ResetMapSettings clears these same seven and one
        // more.
        nb.a_2 googleMap = (nb.a_2) obj;
        googleMap.h(map);
        googleMap.g(map);
        googleMap.i(map);
        googleMap.c(map);
        googleMap.f(map);
        googleMap.d(map);
        googleMap.e(map);
    }
}
