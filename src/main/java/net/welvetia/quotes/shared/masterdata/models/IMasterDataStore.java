/*
 * Contract for persisting a master data response and loading master data.
 */
package net.welvetia.quotes.shared.masterdata.models;

import rx.Observable;

public interface IMasterDataStore {
    void store(MasterDataResponse data);

    Observable<MasterData> load();
}
