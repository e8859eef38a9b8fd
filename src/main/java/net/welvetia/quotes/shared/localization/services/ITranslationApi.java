/*
 * Retrofit interface for a conditional GET of translations; returning the raw Response keeps the
 * status and headers visible to callers.
 */
package net.welvetia.quotes.shared.localization.services;

import net.welvetia.quotes.shared.localization.models.TranslationResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface ITranslationApi {

  @GET("translations") Observable<Response<TranslationResponse>> getTranslation(
      @Header("If-Modified-Since") String dateModified);
}
