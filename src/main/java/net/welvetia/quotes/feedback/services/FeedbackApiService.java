/*
 * Turns a Feedback into form fields and posts them through the Retrofit-generated IFeedbackApi,
 * reducing the HTTP response to a Boolean. FeedbackService delegates straight to it, and
 * FeedbackViewModel reacts to the result.
 */
package net.welvetia.quotes.feedback.services;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.welvetia.quotes.feedback.models.Feedback;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;

public class FeedbackApiService implements IFeedbackApiService {
    private final IFeedbackApi mApiClient;

    public FeedbackApiService(Retrofit retrofit) {
        // retrofit.create builds the HTTP client implementation of IFeedbackApi from its
        // annotations, once, at construction.
        mApiClient = retrofit.create(IFeedbackApi.class);
    }

    @Override
    public Observable<Boolean> sendFeedback(Feedback feedback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(IFeedbackApi.APP_ID, feedback.packageName);
        // Fixed value; unlike the other fields it never comes from the Feedback record.
        params.put(IFeedbackApi.CHANNEL, "android");
        params.put(IFeedbackApi.USERNAME_OR_EMAIL, feedback.username);
        params.put(IFeedbackApi.MESSAGE, feedback.message);
        params.put(IFeedbackApi.RATE, String.valueOf(feedback.numberOfStars));
        params.put(IFeedbackApi.VERSION, feedback.appVersion);
        params.put(IFeedbackApi.UDID, feedback.udid);

        // Empty fields are sent as "-"
        List<String> keys = new ArrayList<>(params.keySet());
        for (String key : keys) {
            // TextUtils.isEmpty is true for both null and "", so an unset username becomes "-";
            // the rating is always a non-empty number string such as "4".
            if (TextUtils.isEmpty(params.get(key))) {
                params.put(key, "-");
            }
        }

        // A null or non-2xx response maps to false. Transport errors stay errors, network failures
        // as the IOException that FeedbackViewModel reads as no internet.
        return mApiClient.sendFeedback(params).map(new Func1<Response<ResponseBody>, Boolean>(){
            @Override
            public Boolean call(Response<ResponseBody> response) {
                return response != null && response.isSuccessful();
            }
        });
    }
}
