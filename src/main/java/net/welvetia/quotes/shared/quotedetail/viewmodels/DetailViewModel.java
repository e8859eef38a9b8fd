/*
 * Base view model for the quote detail screen. It supplies localized labels, toggles favorites and
 * runs the mistake-report flow. sendReport publishes progress on one event bus and a user-facing
 * message on another, and views observe both through onLoadingProgress and onPopUpMessage.
 * Subclasses supply getCount and getItem.
 */
package net.welvetia.quotes.shared.quotedetail.viewmodels;

import java.io.IOException;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeService;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.viewmodels.SubscriptionViewModel;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public abstract class DetailViewModel extends SubscriptionViewModel implements IDetailViewModel {
    private final IQuoteFavoriteService mQuoteFavoriteService;
    private final IReportMistakeService mReportMistakeService;
    private final ILocalizationService mLocalizationService;

    /**
     * Carries the IDetailViewModel STATUS_ values for the report in progress.
     */
    private final EventBus<Integer> mReportProgress;
    private final EventBus<String> mPopUpMessage;




    public DetailViewModel(IQuoteFavoriteService quoteFavoriteService, IReportMistakeService reportMistakeService, ILocalizationService localizationService) {
        mQuoteFavoriteService = quoteFavoriteService;
        mReportMistakeService = reportMistakeService;
        mLocalizationService = localizationService;

        // The progress bus is built from STATUS_NONE. The pop-up bus wraps a PublishSubject, which
        // delivers each message only to observers subscribed at that moment.
        mReportProgress = new EventBus<Integer>(STATUS_NONE);
        mPopUpMessage = new EventBus<String>(PublishSubject.<String>create());
    }


    /**
     * Label getters look up their key on every call rather than caching the text.
     */
    @Override
    public String getTextOfActionReport() {
        return mLocalizationService.localize("report.title");
    }

    @Override
    public String getTextOfReportTitle() {
        return mLocalizationService.localize("report.alert.title");
    }

    @Override
    public String getTextOfReportMessage() {
        return mLocalizationService.localize("report.alert.message");
    }

    @Override
    public String getTextOfReportInputHint() {
        return mLocalizationService.localize("general.yourmessage");
    }

    @Override
    public String getTextOfReportEmailHint() {
        return mLocalizationService.localize("general.youremail");
    }

    @Override
    public String getTextOfCancelButton() {
        return mLocalizationService.localize("general.cancel");
    }

    @Override
    public String getTextOfOkButton() {
        return mLocalizationService.localize("general.send");
    }

    @Override
    public Observable<Integer> onLoadingProgress() {
        return mReportProgress.asObservable();
    }

    @Override
    public Observable<String> onPopUpMessage() {
        return mPopUpMessage.asObservable();
    }




    @Override
    public void toggleFavorite(IQuoteViewModel quote) {
        // Passes the item wrapped by quote.item() to the favorite service.
        mQuoteFavoriteService.toggleFavorite(quote.item());
    }



    @Override
    public void showInWidget(IQuoteViewModel viewModel) {
    }

    @Override
    public String textOfActionShowInWidget() {
        return mLocalizationService.localize("detail.showinwidget");
    }

    /**
     * Publishes STATUS_SENDING before the request starts, then STATUS_SUCCESS or STATUS_FAILURE
     * together with a localized message. Both the subscription and the callbacks run on the io
     * scheduler, so observers that touch views must switch threads themselves.
     */
    @Override
    public void sendReport(IQuoteViewModel quote, String message, String email) {
        mReportProgress.send(STATUS_SENDING);

        mReportMistakeService.reportMistake(quote.getId(), message, email)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isSuccessful) {
                    // false means the server answered with a status outside 2xx. On success the
                    // message is sent before the status; on failure it is sent after.
                    if (isSuccessful) {
                        mPopUpMessage.send(mLocalizationService.localize("feedback.internal.success"));

                        mReportProgress.send(STATUS_SUCCESS);
                    }
                    else {
                        mReportProgress.send(STATUS_FAILURE);

                        mPopUpMessage.send(mLocalizationService.localize("hud.statustext.otherfailure"));
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors arrive here unwrapped, so any IOException, including a socket
                    // timeout, selects the no-internet text, and every other throwable selects the
                    // generic failure text.
                    mReportProgress.send(STATUS_FAILURE);

                    String message;

                    if (throwable instanceof IOException) {
                        message = mLocalizationService.localize("hud.statustext.nointernet");
                    }
                    else {
                        message = mLocalizationService.localize("hud.statustext.otherfailure");
                    }

                    mPopUpMessage.send(message);
                }
            });
    }




    @Override
    public String textOfShareDialogTitle() {
        return mLocalizationService.localize("general.share");
    }

    @Override
    public String textOfShareTitle() {
        return mLocalizationService.localize("Danh ngon cuoc song");
    }

    @Override
    public String textOfSendingMessage() {
        return mLocalizationService.localize("hud.statustext.sending");
    }
}
