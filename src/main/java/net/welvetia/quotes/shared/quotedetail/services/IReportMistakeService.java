/*
 * Builds and sends a mistake report for a quote from user input.
 */
package net.welvetia.quotes.shared.quotedetail.services;

import rx.Observable;

public interface IReportMistakeService {
    Observable<Boolean> reportMistake(int quoteId, String message, String usernameOrEmail);
}
