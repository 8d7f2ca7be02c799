/*
 * Transformer in the route stream that maps each upstream item through a RoutePointsMapper built
 * around this transformer.
 */
package journey;

import rx.Observable;

public class ObservableFlattener implements Observable.Transformer {
  public final JourneyPresenter presenter;

  public ObservableFlattener(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object o) {
    return ((Observable) o).map(new RoutePointsMapper(this));
  }
}
