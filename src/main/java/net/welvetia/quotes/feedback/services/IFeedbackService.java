/*
 * Contract the view model uses to send a Feedback; emits true on success.
 */
package net.welvetia.quotes.feedback.services;

import net.welvetia.quotes.feedback.models.Feedback;

import rx.Observable;

public interface IFeedbackService {
    Observable<Boolean> sendFeedback(Feedback feedback);
}
