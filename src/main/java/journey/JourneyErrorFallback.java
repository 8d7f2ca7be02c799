package journey;

import functions.ExecutorProvider;

/**
 * Turns a failed fetch into the journey already held, so polling continues.
 */
public class JourneyErrorFallback implements ExecutorProvider {
  public final JourneyPresenter presenter;

  public JourneyErrorFallback(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object o) {
    Throwable throwable = (Throwable) o;
    return presenter.viewModel.journey;
  }
}
