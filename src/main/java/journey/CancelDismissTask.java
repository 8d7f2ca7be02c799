/*
 * Runnable given to the cancellation alert dialog; when run it leaves a breadcrumb and asks the
 * view to refresh its stages.
 */
package journey;

public class CancelDismissTask implements Runnable {
  public final JourneyPresenter presenter;

  public CancelDismissTask(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void run() {
    presenter.logger.leaveBreadcrumb(JourneyPresenter.TAG, "Dismissed cancellation success dialog...");
    presenter.view.refreshStages();
  }
}
