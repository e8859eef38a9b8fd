/*
 * Retrofit interface that posts feedback as form-encoded fields to one fixed form-response URL.
 */
package net.welvetia.quotes.feedback.services;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IFeedbackApi {

    String APP_ID = "entry.1920781929";
    String CHANNEL = "entry.414181138";
    String USERNAME_OR_EMAIL = "entry.791163057";
    String MESSAGE = "entry.620276868";
    String RATE = "entry.680218821";
    String VERSION = "entry.1066091556";
    String UDID = "entry.779603761";

    /**
     * An absolute URL here overrides the Retrofit base URL, and returning Response lets non-2xx
     * replies arrive as values instead of errors.
     */
    @POST("https://docs.google.com/forms/d/FORM_ID/formResponse")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> sendFeedback(@FieldMap Map<String, String> params);
}
