/*
 * Service layer over IFeedbackApiService that forwards sendFeedback unchanged, so its Observable
 * carries the API layer's Boolean result and its errors.
 */
package net.welvetia.quotes.feedback.services;

import net.welvetia.quotes.feedback.models.Feedback;

import rx.Observable;

public class FeedbackService implements IFeedbackService {
    private final IFeedbackApiService mApiService;

    public FeedbackService(IFeedbackApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public Observable<Boolean> sendFeedback(Feedback feedback) {
        return mApiService.sendFeedback(feedback);
    }
}
