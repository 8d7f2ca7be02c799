package journey;

import reactive.Stream;

/**
 * Flattens each upstream item through RoutePointsMapper into a single stream.
 */
public class ObservableFlattener implements Stream.Transformer {
  public final JourneyPresenter presenter;

  public ObservableFlattener(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object o) {
    return ((Stream) o).flatMap(new RoutePointsMapper(this));
  }
}
