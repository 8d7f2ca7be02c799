/*
 * Stand-in for RxBinding's RxTextView (RxBinding is served only as an AAR): a text view's text and
 * editor actions as streams. Each stream starts with the current text and ends its listening when
 * unsubscribed.
 */
package com.jakewharton.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Wraps text view listeners as Rx streams that detach their listener on unsubscribe.
 */
public final class RxTextView {
    private RxTextView() {
    }

    public static Observable<CharSequence> textChanges(TextView view) {
        return textChangeEvents(view).map(TextViewTextChangeEvent::text);
    }

    public static Observable<TextViewTextChangeEvent> textChangeEvents(TextView view) {
        return Observable.unsafeCreate(subscriber -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new TextViewTextChangeEvent(view, s));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
            subscriber.onNext(new TextViewTextChangeEvent(view, view.getText()));
        });
    }

    public static Observable<TextViewEditorActionEvent> editorActionEvents(TextView view) {
        return Observable.unsafeCreate(subscriber -> {
            view.setOnEditorActionListener((v, actionId, keyEvent) -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new TextViewEditorActionEvent(v, actionId, keyEvent));
                }
                // Returns false, so the editor action stays unconsumed and default handling still
                // runs, unlike RxBinding, which consumes it.
                return false;
            });
            subscriber.add(Subscriptions.create(() -> view.setOnEditorActionListener(null)));
        });
    }
}
