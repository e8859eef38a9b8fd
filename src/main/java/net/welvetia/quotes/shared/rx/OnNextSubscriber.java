package net.welvetia.quotes.shared.rx;

import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Hands every value, null included, to the action. Errors are logged and end the subscription
 * without being rethrown; completion does nothing.
 */
public class OnNextSubscriber<T> extends Subscriber<T> {
    private final Action1<T> mAction;

    public OnNextSubscriber(Action1<T> action) {
        mAction = action;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, e.getLocalizedMessage());
    }

    @Override
    public void onNext(T t) {
        mAction.call(t);
    }
}
