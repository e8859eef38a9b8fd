/*
 * Retrofit definition of a GET to the relative path "masterdata" that sends the given date as
 * If-Modified-Since and returns the full Response.
 */
package net.welvetia.quotes.shared.masterdata.services;

import java.util.Date;

import net.welvetia.quotes.shared.masterdata.models.MasterDataResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface IMasterDataApi {
    @GET("masterdata")
    Observable<Response<MasterDataResponse>> getMasterData(@Header("If-Modified-Since") Date date);
}
