/*
 * Sends a ReportMistake as a form submission through a Retrofit client. Each model field is put
 * under its IReportMistakeApi key, empty values are replaced by a dash, and the HTTP response is
 * reduced to a success flag.
 */
package net.welvetia.quotes.shared.quotedetail.services;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.welvetia.quotes.shared.network.NetworkModule;
import net.welvetia.quotes.shared.quotedetail.models.ReportMistake;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class ReportMistakeApiService implements IReportMistakeApiService {
    private IReportMistakeApi mApi;

    /**
     * Retrofit needs a base URL to build even though the endpoint is absolute. The client comes
     * from NetworkModule, and the Rx adapter lets sendReport return an Observable.
     */
    public ReportMistakeApiService() {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://docs.google.com")  // the full URL is also given in IReportMistakeApi.sendReport()
            .client(NetworkModule.newHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

        mApi = retrofit.create(IReportMistakeApi.class);
    }

    @Override
    public Observable<Boolean> reportMistake(ReportMistake data) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put(IReportMistakeApi.NAMESPACE, data.namespace);
        params.put(IReportMistakeApi.VERSION, data.version);
        params.put(IReportMistakeApi.USER_AGENT, data.userAgent);
        params.put(IReportMistakeApi.UDID, data.udid);

        params.put(IReportMistakeApi.QUOTE_ID, String.valueOf(data.quoteId));

        params.put(IReportMistakeApi.QUOTE, String.valueOf(data.quote));
        params.put(IReportMistakeApi.KEY_CATEGORY, data.category);
        params.put(IReportMistakeApi.KEY_AUTHOR, String.valueOf(data.author));

        params.put(IReportMistakeApi.USERNAME_OR_EMAIL, data.usernameoremail);
        params.put(IReportMistakeApi.KEY_MESSAGE, data.message);


        // empty fields are sent as "-"
        List<String> keys = new ArrayList<>(params.keySet());
        // Iterates over a copy of the key set while values are overwritten. Both null and "" count
        // as empty, so a missing email is posted as "-".
        for (String key : keys) {
            if (TextUtils.isEmpty(params.get(key))) {
                params.put(key, "-");
            }
        }

        // A completed response maps to true for a 2xx status and to false for any other. Network
        // failures are not mapped here: they reach the subscriber's error callback as raised,
        // because no ApiErrorTransformer is applied.
        return mApi.sendReport(params).map(new Func1<Response<ResponseBody>, Boolean>() {
            @Override
            public Boolean call(Response<ResponseBody> responseBodyResponse) {
                return responseBodyResponse.isSuccessful();
            }
        });
    }
}
