/*
 * Cancels the stored call when run; CallOnSubscribe installs it as the unsubscribe action of a
 * BooleanSubscription.
 */
package net.rx;

import rx.functions.Action0;

import retrofit2.Call;

public class CancelAction implements Action0 {
    public final Call call;

    public CancelAction(CallOnSubscribe parent, Call call) {
        this.call = call;
    }

    @Override public void call() {
        call.cancel();
    }
}
