/*
 * Drives the feedback screen: sendFeedback builds a Feedback from the rating and message plus
 * language, device ID, app version and package, then passes it to IFeedbackService and handles the
 * result on an IO thread. Progress, alert and toast output go through streams inherited from
 * LanguageSelectionViewModel. Screen actions (reset, rate on store) go out on the mAction bus,
 * read through onFeedbackAction. A successful send with more than three stars opens a rating
 * prompt, and the text getters resolve localization keys on each call.
 */
package net.welvetia.quotes.feedback.models;

import java.io.IOException;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.BuildConfig;
import net.welvetia.quotes.feedback.services.IFeedbackService;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.services.IApplicationService;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.viewmodels.AlertDialogViewModel;
import net.welvetia.quotes.shared.viewmodels.IAlertDialogViewModel;
import net.welvetia.quotes.shared.viewmodels.LanguageSelectionViewModel;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FeedbackViewModel
    extends LanguageSelectionViewModel
    implements IFeedbackViewModel {
    private final IApplicationService mApplicationService;

    private final IFeedbackService mFeedbackService;

    private final ILocalizationService mLocalizationService;

    private final IDrawerMenuService mDrawerMenuService;

    /**
     * Backed by a PublishSubject, so a subscriber to onFeedbackAction only receives actions
     * emitted after it subscribes; earlier ones are not replayed.
     */
    private final EventBus<Integer> mAction;

    public FeedbackViewModel(IApplicationService applicationService, IFeedbackService feedbackService,
        IDrawerMenuService drawerMenuService, ILocalizationService localizationService) {
        super(localizationService);
        mApplicationService = applicationService;
        mFeedbackService = feedbackService;
        mLocalizationService = localizationService;
        mDrawerMenuService = drawerMenuService;

        mAction = new EventBus<>(PublishSubject.<Integer>create());
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel() {
        // Builds a new drawer view model on each call; the anonymous subclass pins the highlighted
        // entry to MENU_FEEDBACK.
        return new DrawerMenuViewModel(mDrawerMenuService, mLocalizationService) {
            @Override
            public int getCurrentDrawerMenuId() {
                return DrawerMenuItem.MENU_FEEDBACK;
            }
        };
    }

    @Override
    public int getDefaultRating() {
        // Also the threshold used in sendFeedback: a rating left at this default gets the plain
        // success toast, not the rating prompt.
        return 3;
    }

    @Override
    public void sendFeedback(final int numberOfStars, String message) {
        mProgressDialog.send(mLocalizationService.localize("hud.statustext.sending"));

        Feedback feedback = new Feedback();
        feedback.lng = mLocalizationService.getCurrentIsoLanguage();
        feedback.numberOfStars = numberOfStars;
        feedback.message = message;
        feedback.udid = mApplicationService.getAndroidId();
        // For example, version name 1.2 and version code 7 give "v1.2_build_7".
        feedback.appVersion = String.format("v%s_build_%s", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        feedback.packageName = BuildConfig.APPLICATION_ID;

        // Both subscribeOn and observeOn use Schedulers.io(), so the callbacks below run on an IO
        // thread, not the Android main thread. username is not set here and stays null, which
        // FeedbackApiService sends as "-".
        mFeedbackService.sendFeedback(feedback)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isSuccessful) {
                    // Sends null on the progress stream once the request finishes, the counterpart
                    // of the status text sent before it started.
                    mProgressDialog.send(null);
                    if (isSuccessful) {
                        // Ratings of 4 and 5 get the store-rating prompt; ratings of 1 to 3 get
                        // the success toast directly.
                        if (numberOfStars > 3) {
                            mAlertDialog.send(getAskForRatingDialog());
                        } else {
                            sendToastMessage(mLocalizationService.localize("feedback.internal.success"));
                        }
                        // Emitted on either success branch right after the dialog or toast, so for
                        // high ratings it goes out before the user answers the prompt; the false
                        // and error paths never send it.
                        mAction.send(ACTION_RESET);
                    } else {
                        sendToastMessage(mLocalizationService.localize("hud.statustext.otherfailure"));
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mProgressDialog.send(null);
                    String message;

                    // Network failures arrive as IOException and get the no-internet text; every
                    // other throwable gets the generic failure text, the same one used when the
                    // service reports false.
                    if (throwable instanceof IOException) {
                        message = mLocalizationService.localize("hud.statustext.nointernet");
                    } else {
                        message = mLocalizationService.localize("hud.statustext.otherfailure");
                    }
                    sendToastMessage(message);
                }
            });
    }

    @Override
    public Observable<Integer> onFeedbackAction() {
        return mAction.asObservable();
    }

    @Override
    public String textOfActionBar() {
        return mLocalizationService.localize("menu.feedback");
    }

    @Override
    public String textOfActionSend() {
        return mLocalizationService.localize("general.send");
    }

    @Override
    public String textOfIntro() {
        return mLocalizationService.localize("feedback.description");
    }

    @Override
    public String textOfSectionTitle() {
        return mLocalizationService.localize("feedback.title");
    }

    @Override
    public String textOfSendButton() {
        return mLocalizationService.localize("general.send");
    }

    @Override
    public String textOfFeedbackHint() {
        return mLocalizationService.localize("general.yourmessage");
    }

    /**
     * Dialog for ratings above three; its negative button falls back to the same success toast the
     * low-rating path shows, so the user sees success either way.
     */
    private IAlertDialogViewModel getAskForRatingDialog() {
        return new AlertDialogViewModel() {
            @Override
            public String getTextOfMessage() {
                return mLocalizationService.localize("feedback.googleplay");
            }

            @Override
            public String getTextOfPositiveButton() {
                return mLocalizationService.localize("general.yes");
            }

            @Override
            public String getTextOfNegativeButton() {
                return mLocalizationService.localize("general.no");
            }

            @Override
            public void onPositiveButtonClick() {
                mAction.send(ACTION_RATE_ON_STORE);
            }

            @Override
            public void onNegativeButtonClick() {
                sendToastMessage(mLocalizationService.localize("feedback.internal.success"));
            }
        };
    }
}
