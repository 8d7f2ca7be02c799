package journey;

import android.support.v4.media.e_2;

import java.util.List;

/**
 * Resetting the map focus area on stop lookup result
 */
public class MapRefreshSubscriber extends e_2 {
  public final JourneyPresenter presenter;

  public MapRefreshSubscriber(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The stop list itself is unused. Each new distinct list only refits the camera.
   */
  @Override public void S(Object o) {
    List stops = (List) o;
    presenter.fitMapToRoute();
  }
}
