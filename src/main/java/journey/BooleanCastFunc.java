package journey;

/**
 * Returns the incoming value unchanged, cast to Boolean; anything else throws ClassCastException.
 */
public class BooleanCastFunc implements lo.f_2 {

    public BooleanCastFunc(JourneyPresenter journeyPresenter) {
    }

    @Override
    public Object call_2(Object directionsObj) {
        return (Boolean) directionsObj;
    }
}
