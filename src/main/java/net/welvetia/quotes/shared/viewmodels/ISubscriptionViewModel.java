/*
 * An attach/detach lifecycle pair plus three streams a view subscribes to for alert dialogs, toast
 * texts and progress texts.
 */
package net.welvetia.quotes.shared.viewmodels;

import rx.Observable;

public interface ISubscriptionViewModel {
    void onAttach();

    void onDetach();

    Observable<IAlertDialogViewModel> onAlertDialog();

    Observable<String> onToastMessage();

    Observable<String> onProgressDialog();
}
