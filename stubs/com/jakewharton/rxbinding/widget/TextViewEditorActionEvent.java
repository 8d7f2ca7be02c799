/*
 * Stand-in for RxBinding's TextViewEditorActionEvent (RxBinding is served only as an AAR): an
 * editor action (done, next...) on a text view.
 */
package com.jakewharton.rxbinding.widget;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextViewEditorActionEvent {
    private final TextView view;
    private final int actionId;
    private final KeyEvent keyEvent;

    public TextViewEditorActionEvent(TextView view, int actionId, KeyEvent keyEvent) {
        this.view = view;
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    public TextView view() {
        return view;
    }

    public int actionId() {
        return actionId;
    }

    public KeyEvent keyEvent() {
        return keyEvent;
    }
}
