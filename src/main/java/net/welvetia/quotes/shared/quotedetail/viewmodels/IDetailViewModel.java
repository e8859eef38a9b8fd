/*
 * Contract between the quote detail view and its model: paged quote items, localized labels,
 * favorite and widget actions, and the report flow with its status and message streams.
 */
package net.welvetia.quotes.shared.quotedetail.viewmodels;

import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface IDetailViewModel extends ISubscriptionViewModel {
    /**
     * Report progress codes emitted by onLoadingProgress: NONE before any report, SENDING while
     * the request runs, then SUCCESS or FAILURE.
     */
    int STATUS_NONE = 0;
    int STATUS_SENDING = 1;

    int STATUS_FAILURE = -1;
    int STATUS_SUCCESS = 4;


    int getCount();

    IQuoteDetailViewModel getItem(int index);

    String getTextOfActionReport();
    String getTextOfReportTitle();
    String getTextOfReportMessage();
    String getTextOfReportInputHint();
    String getTextOfReportEmailHint();
    String getTextOfCancelButton();
    String getTextOfOkButton();

    Observable<Integer> onLoadingProgress();

    Observable<String> onPopUpMessage();


    void toggleFavorite(IQuoteViewModel quote);


    String textOfActionShowInWidget();
    void showInWidget(IQuoteViewModel viewModel);


    String textOfShareDialogTitle();
    String textOfShareTitle();
    String textOfSendingMessage();

    void sendReport(IQuoteViewModel quote, String message, String email);
}
