/*
 * Base view model that owns three event buses, for alert dialogs, toasts and progress text, and
 * exposes each as an observable. It also keeps a composite of subscriptions that subclasses
 * register through addSubscription. The constructor calls onAttach, so the composite exists before
 * any subclass adds to it. After onDetach, call onAttach again before adding, because an
 * unsubscribed CompositeSubscription immediately unsubscribes anything added later.
 */
package net.welvetia.quotes.shared.viewmodels;

import net.welvetia.quotes.shared.rx.EventBus;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionViewModel implements ISubscriptionViewModel {
   protected final EventBus<IAlertDialogViewModel> mAlertDialog = new EventBus<>(PublishSubject.<IAlertDialogViewModel>create());
   protected final EventBus<String> mToastMessage = new EventBus<>(PublishSubject.<String>create());
   /**
    * Unlike the two subject-backed buses, this one is built from an initial String value, which
    * here is null.
    */
   protected final EventBus<String> mProgressDialog = new EventBus<>((String) null);
   protected CompositeSubscription mSubscriptions;

   protected SubscriptionViewModel() {
      onAttach();
   }

   @Override
   public void onAttach() {
      // Replaces the composite each time; a previous composite that was never detached is dropped
      // without being unsubscribed.
      mSubscriptions = new CompositeSubscription();
   }

   @Override
   public void onDetach() {
      // Skips a composite that has already been unsubscribed.
      if (!mSubscriptions.isUnsubscribed())
         mSubscriptions.unsubscribe();
   }

   @Override
   public Observable<IAlertDialogViewModel> onAlertDialog() {
      return mAlertDialog.asObservable();
   }

   @Override
   public Observable<String> onToastMessage() {
      return mToastMessage.asObservable();
   }

   @Override
   public Observable<String> onProgressDialog() {
      return mProgressDialog.asObservable();
   }

   protected void sendToastMessage(String message) {
      mToastMessage.send(message);
   }

   protected <T> void addSubscription(Observable<T> observable, Observer<T> subscriber) {
      mSubscriptions.add(observable
            .subscribe(subscriber));
   }

   protected void clearSubscriptions() {
      // clear unsubscribes the held subscriptions but leaves the composite usable for later adds,
      // unlike onDetach.
      mSubscriptions.clear();
   }
}
