package streams;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A stream that values are pushed into through its sink; a new observer gets the latest value
 * first.
 */
public final class StreamSubject<T> {
    private final BehaviorSubject<T> subject = BehaviorSubject.create();
    public final Sink<T> sink = new Sink<>(subject);

    public static <T> StreamSubject<T> create() {
        return new StreamSubject<>();
    }

    public Observable<T> observe() {
        return subject.asObservable();
    }

    /** The pushing end of a stream. */
    public static final class Sink<T> {
        private final BehaviorSubject<T> subject;

        Sink(BehaviorSubject<T> subject) {
            this.subject = subject;
        }

        public void emit(T value) {
            subject.onNext(value);
        }
    }
}
