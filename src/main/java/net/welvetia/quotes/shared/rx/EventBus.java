/*
 * Wraps an RxJava subject so each value given to send reaches every subscriber of asObservable.
 * Each constructor wraps its subject in SerializedSubject, so send may be called from several
 * threads.
 */
package net.welvetia.quotes.shared.rx;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus<T> {
    private final Subject<T, T> mBus;

    public EventBus(T initValue) {
        mBus = new SerializedSubject<>(BehaviorSubject.create(initValue));
    }

    /**
     * With no initial value, a new subscriber gets the latest sent value, or nothing until the
     * first send.
     */
    public EventBus() {
        mBus = new SerializedSubject<>(BehaviorSubject.create());
    }

    public EventBus(Subject<T, T> subject) {
        mBus = new SerializedSubject<>(subject);
    }

    public void send(T o) {
        mBus.onNext(o);
    }

    public Observable<T> asObservable() {
        return mBus.asObservable();
    }

    public Subject<T, T> asSubscriber() {
        return mBus;
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public void release() {
        mBus.onCompleted();
    }
}
