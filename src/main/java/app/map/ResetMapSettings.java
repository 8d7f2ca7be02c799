package app.map;

public class ResetMapSettings extends android.support.v4.media.e_2 {
    public ResetMapSettings(GoogleMapController googleMapController) {
    }

    @Override
    public void S(Object obj) {
        nb.a_2 googleMap = (nb.a_2) obj;
        googleMap.h(null);
        googleMap.g(null);
        googleMap.i(null);
        googleMap.c(null);
        googleMap.f(null);
        googleMap.d(null);
        googleMap.e(null);
        // ResetMapSettings clears this setter, but ApplyMapSettings never sets it.
        googleMap.b(null);
    }
}
