/*
 * Error fallback for the periodic journey reload: it ignores the throwable and emits the journey
 * the view model already holds.
 */
package journey;

import rx.functions.Func1;

public class JourneyErrorFallback implements Func1 {
  public final JourneyPresenter presenter;

  public JourneyErrorFallback(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object o) {
    Throwable throwable = (Throwable) o;
    return presenter.viewModel.journey;
  }
}
