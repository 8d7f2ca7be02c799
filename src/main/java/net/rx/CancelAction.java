package net.rx;

import functions.Action;

import http.Call;

/**
 * Cancels the call when the subscriber unsubscribes.
 */
public class CancelAction implements Action {
    public final Call call;

    public CancelAction(CallOnSubscribe parent, Call call) {
        this.call = call;
    }

    @Override public void call() {
        call.cancel();
    }
}
