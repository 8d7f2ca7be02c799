/*
 * Handles an error from an address picker stream by giving the Throwable to the presenter's view
 * and then hiding the keyboard.
 */
package addresspicker;

import rx.functions.Action1;

public final class ErrorCallback implements Action1 {
    public final AddressPickerPresenter owner;
    public ErrorCallback(AddressPickerPresenter addressPickerPresenter) {
        this.owner = addressPickerPresenter;
    }
    @Override
    public final void call(Object obj) {
        AddressPickerPresenter owner = this.owner;
        Throwable error = (Throwable) obj;
        AddressPickerView view = owner.view;
        view.showError(error);
        owner.view.hideKeyboard();
    }
}
