/*
 * Contract for posting a Feedback and emitting whether the server accepted it.
 */
package net.welvetia.quotes.feedback.services;

import net.welvetia.quotes.feedback.models.Feedback;

import rx.Observable;

public interface IFeedbackApiService {
    Observable<Boolean> sendFeedback(Feedback feedback);
}
