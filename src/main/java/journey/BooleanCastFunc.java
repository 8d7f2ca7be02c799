/*
 * Rx function that passes its input on cast to Boolean, failing for any other type.
 */
package journey;

public class BooleanCastFunc implements rx.functions.Func1 {

    public BooleanCastFunc(JourneyPresenter journeyPresenter) {
    }

    @Override
    public Object call(Object directionsObj) {
        return (Boolean) directionsObj;
    }
}
