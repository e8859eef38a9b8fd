/*
 * Declares the form-encoded POST that submits a mistake report, with one constant per form field
 * name; the constants are used as map keys.
 */
package net.welvetia.quotes.shared.quotedetail.services;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IReportMistakeApi {
    String NAMESPACE    = "entry.1147810063";
    String VERSION      = "entry.909988025";
    String USER_AGENT   = "entry.445978287";
    String UDID         = "entry.328325260";

    String QUOTE_ID     = "entry.904298371";

    String QUOTE        = "entry.632277349";
    String KEY_CATEGORY     = "entry.1860967351";
    String KEY_AUTHOR      = "entry.1331991915";

    String USERNAME_OR_EMAIL    = "entry.1125429074";
    String KEY_MESSAGE         = "entry.2130549771";


    @FormUrlEncoded
    @POST("https://docs.google.com/forms/d/YOUR_FORM_ID/formResponse")
    Observable<Response<ResponseBody>> sendReport(@FieldMap Map<String, String> data);
}
