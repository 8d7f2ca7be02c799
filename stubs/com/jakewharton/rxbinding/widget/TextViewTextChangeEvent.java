/*
 * Stand-in for RxBinding's TextViewTextChangeEvent (RxBinding is served only as an AAR): a text
 * view and its text after a change.
 */
package com.jakewharton.rxbinding.widget;

import android.widget.TextView;

public final class TextViewTextChangeEvent {
    private final TextView view;
    private final CharSequence text;

    public TextViewTextChangeEvent(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public TextView view() {
        return view;
    }

    public CharSequence text() {
        return text;
    }
}
