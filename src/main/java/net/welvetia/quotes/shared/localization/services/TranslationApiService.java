/*
 * Fetches a Translation as an Observable, either over the network through Retrofit or by parsing a
 * JSON file bundled in the app's assets. The network path formats the date into an
 * If-Modified-Since header and passes the response through ApiUtil's transformer, which turns a
 * TranslationResponse into a Translation.
 */
package net.welvetia.quotes.shared.localization.services;

import android.app.Application;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.concurrent.Callable;

import net.welvetia.apps.localization.models.Translation;
import net.welvetia.apps.localization.services.ITranslationApiService;
import net.welvetia.quotes.shared.localization.models.TranslationResponse;
import net.welvetia.quotes.shared.network.ApiUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class TranslationApiService implements ITranslationApiService {

  private final Application mApplication;
  private final Gson mGson;
  private final ITranslationApi mApi;
  private final ApiUtil.ApiResponseTransformer<TranslationResponse, Translation> mTransformer;

  public TranslationApiService(Application application, Retrofit retrofit, Gson gson) {
    mApplication = application;
    mGson = gson;
    // Retrofit generates the ITranslationApi implementation once here, and it is reused for every
    // request.
    mApi = retrofit.create(ITranslationApi.class);
    mTransformer = new ApiUtil.ApiResponseTransformer<>(retrofit, TranslationResponse.class);
  }

  // Without a known modification date the bundled asset is used instead of the API.
  @Override public Observable<Translation> getTranslation(Date dateModified) {
    // toGMTDateTime formats the Date into the header string, and compose applies mTransformer to
    // the Response stream.
    return (dateModified != null) ? mApi.getTranslation(ApiUtil.toGMTDateTime(dateModified))
        .compose(mTransformer) : getFromAssets();
  }

  private Observable<Translation> getFromAssets() {
    // fromCallable defers the asset read until subscription and delivers any IOException or Gson
    // parse error through onError.
    return Observable.fromCallable(new Callable<Translation>() {
      @Override public Translation call() throws Exception {
        InputStream is = mApplication.getAssets().open("translation.json");
        Translation translation = mGson.fromJson(new InputStreamReader(is), Translation.class);
        is.close();
        return translation;
      }
    });
  }
}
