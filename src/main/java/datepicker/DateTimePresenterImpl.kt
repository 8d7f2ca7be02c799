/*
 * Loads the pickable days for the picker: start() subscribes to the AvailableDatesSource, running
 * it on the host's computation scheduler and passing results, errors and completion, on the view
 * scheduler, to ResultConsumer, DelegatingListener and CompletedAction, each given this presenter.
 */
package datepicker

import app.callbacks.ResultConsumer
import app.rider.support.ErrorLogger
import com.google.android.play.core.assetpacks.f0_2
import rx.Subscription
import rx.functions.Action1
import android.os.Bundle

class DateTimePresenterImpl(
        val mView: DateTimeView,
        val mResource: DateTimeHost,
        val provider: AvailableDatesSource,
        val mViewModel: DateTimeViewModel
) : DateTimePresenter {

    /**
     * Holds the current subscription; each getAvailableDates call passes the previous one to
     * f0_2.S before replacing it, and stop() passes it as well.
     */
    var subscription: Subscription? = null

    val tag: String = DateTimePresenterImpl::class.java.simpleName
    /**
     * Read once at construction from mResource.logger.
     */
    val logger: ErrorLogger = mResource.logger

    override fun start() {
        logger.leaveBreadcrumb(tag, "start()")
        getAvailableDates()
    }

    override fun stop() {
        logger.leaveBreadcrumb(tag, "stop()")
        f0_2.S(subscription)
    }

    override fun saveState(outState: Bundle?) {
        // The picker's choice is kept by its view model; nothing is saved here.
    }

    private fun getAvailableDates() {
        logger.leaveBreadcrumb(tag, "getAvailableDates()")

        f0_2.S(subscription)
        subscription = provider.availableDates
            .observeOn(mResource.viewScheduler)
            .subscribeOn(mResource.computationScheduler)
            .subscribe(
                ResultConsumer(this, 1),
                DelegatingListener(this, 0) as Action1<Throwable>,
                CompletedAction(this)
            )
    }
}
