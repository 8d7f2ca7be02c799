/*
 * Host contract that narrows createDialogHelper to return a TripTimeFormatter.
 */
package datepicker

import mvp.BaseErrorView
import app.rider.support.TripTimeFormatter

interface DateTimeHost : BaseErrorView {

    override fun createDialogHelper(): TripTimeFormatter
}
