/*
 * Stateless operator, shared through INSTANCE, that wraps each downstream subscriber so emitted
 * responses become their bodies or an HttpException.
 */
package net.rx;

import rx.Observable;
import rx.Subscriber;

public final class ResponseOperator<T> implements Observable.Operator {
    public static final ResponseOperator<Object> INSTANCE = new ResponseOperator<>();

    @Override
    public Object call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        return new ResponseSubscriber(this, subscriber, subscriber);
    }
}
