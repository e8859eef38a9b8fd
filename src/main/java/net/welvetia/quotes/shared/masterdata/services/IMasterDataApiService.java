/*
 * Contract for fetching, as an Observable, master data changed since a given date.
 */
package net.welvetia.quotes.shared.masterdata.services;

import java.util.Date;

import net.welvetia.quotes.shared.masterdata.models.MasterDataResponse;

import rx.Observable;

public interface IMasterDataApiService {
    Observable<MasterDataResponse> getMasterData(Date lastModified);
}
