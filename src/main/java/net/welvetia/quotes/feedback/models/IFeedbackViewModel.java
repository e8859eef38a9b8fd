/*
 * Contract between the feedback screen and its view model: a default rating, the send call, an
 * Integer action stream carrying ACTION_RESET or ACTION_RATE_ON_STORE, and localized texts for
 * each label.
 */
package net.welvetia.quotes.feedback.models;

import net.welvetia.quotes.shared.models.IDrawerMenu;
import net.welvetia.quotes.shared.viewmodels.ILanguageSelectionViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface IFeedbackViewModel extends ISubscriptionViewModel, IDrawerMenu, ILanguageSelectionViewModel {
    int ACTION_RESET = 1;

    int ACTION_RATE_ON_STORE = 2;

    int getDefaultRating();

    void sendFeedback(int numberOfStars, String message);

    Observable<Integer> onFeedbackAction();

    String textOfActionBar();

    String textOfActionSend();

    String textOfIntro();

    String textOfSectionTitle();

    String textOfSendButton();

    String textOfFeedbackHint();
}
