/*
 * Sends an already assembled ReportMistake and emits whether the request succeeded.
 */
package net.welvetia.quotes.shared.quotedetail.services;

import net.welvetia.quotes.shared.quotedetail.models.ReportMistake;

import rx.Observable;

public interface IReportMistakeApiService {
    Observable<Boolean> reportMistake(ReportMistake data);
}
