/*
 * Fetches master data over HTTP. The constructor builds the IMasterDataApi proxy and an
 * ApiUtil.ApiResponseTransformer from one Retrofit, and getMasterData composes the raw Response
 * stream through that transformer into MasterDataResponse items.
 */
package net.welvetia.quotes.shared.masterdata.services;

import java.util.Date;

import net.welvetia.quotes.shared.masterdata.models.MasterDataResponse;
import net.welvetia.quotes.shared.network.ApiUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class MasterDataApiService implements IMasterDataApiService {
    private final IMasterDataApi mApi;
    private final ApiUtil.ApiResponseTransformer<MasterDataResponse, MasterDataResponse> mTransformer;

    public MasterDataApiService(Retrofit retrofit) {
        mApi = retrofit.create(IMasterDataApi.class);
        mTransformer = new ApiUtil.ApiResponseTransformer<>(retrofit, MasterDataResponse.class);
    }

    @Override
    public Observable<MasterDataResponse> getMasterData(Date lastModified) {
        // The request is made only when the returned Observable is subscribed.
        return mApi.getMasterData(lastModified).compose(mTransformer);
    }
}
