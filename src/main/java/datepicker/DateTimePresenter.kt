/*
 * Presenter contract for the date picker; adds nothing beyond BaseDialogView.
 */
package datepicker

import mvp.BaseDialogView

interface DateTimePresenter : BaseDialogView
