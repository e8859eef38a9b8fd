/*
 * Holds date helpers for API timestamps and two RxJava 1 transformers that turn Retrofit responses
 * and transport failures into payloads or ApiError instances. ApiResponseTransformer flat-maps
 * each Response into its payload or an ApiError. It then composes ApiErrorTransformer, so errors
 * from the network, from Gson and from the mapping step reach subscribers as ApiError when they
 * match a known case.
 */
package net.welvetia.quotes.shared.network;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.welvetia.quotes.shared.network.models.IResponse;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class ApiUtil {

    /**
     * Builds a new formatter on every call, so callers never share one mutable SimpleDateFormat.
     * The 'Z' is a literal, so only UTC strings ending in Z match, and a value ending in +07:00
     * fails to parse.
     */
    public static DateFormat getIso8601Format() {
        SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        result.setTimeZone(TimeZone.getTimeZone("UTC"));
        return result;
    }


    /**
     * Formats in the HTTP-date style (weekday, day, month name, year, time, GMT) with US day and
     * month names. A null date returns null.
     */
    public static String toGMTDateTime(Date date) {
        String result = null;

        if (date != null) {
            DateFormat df = new SimpleDateFormat("EEE',' dd MMM yyyy HH':'mm':'ss 'GMT'", Locale.US);
            TimeZone gmtTime = TimeZone.getTimeZone("GMT");

            df.setTimeZone(gmtTime);

            result = df.format(date);
        }

        return result;
    }


    /**
     * Logs the ParseException and returns null when the string does not match getIso8601Format.
     */
    public static Date parseIso8601DateString(String dateString) {
        Date result = null;

        try {
            result = getIso8601Format().parse(dateString);
        }
        catch (ParseException e) {
            Timber.e(e, e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Maps stream errors to ApiError codes. Order matters: SocketTimeoutException is itself an
     * IOException, so it must be tested before the IOException branch, or timeouts would be
     * reported as no connection.
     */
    public static class ApiErrorTransformer<T> implements Observable.Transformer<T, T> {
        @Override
        public Observable<T> call(Observable<T> source) {
            return source.onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                @Override
                public Observable<? extends T> call(Throwable throwable) {
                    Observable<? extends T> result;

                    // An existing ApiError, such as one raised by ApiResponseTransformer, passes
                    // through unchanged.
                    if (throwable instanceof ApiError) {
                        result = Observable.error(throwable);
                    }
                    else if (throwable instanceof SocketTimeoutException) {
                        result = Observable.error(new ApiError(ApiError.SOCKET_TIME_OUT));
                    }
                    else if (throwable instanceof JsonParseException) {
                        Timber.e(throwable, throwable.getLocalizedMessage());

                        result = Observable.error(new ApiError(ApiError.PARSE_DATA_EXCEPTION));
                    }
                    else if (throwable instanceof IOException) {
                        result = Observable.error(new ApiError(ApiError.NO_INTERNET_CONNECTION));
                    }
                    else {
                        // Any other throwable is re-emitted as it is, without wrapping.
                        result = Observable.error(throwable);
                    }

                    return result;
                }
            });
        }
    }


    public static class ApiResponseTransformer<T extends IResponse<D>, D> implements Observable.Transformer<Response<T>, D> {
        private final Retrofit mRetrofit;
        private final Class<T> mClazz;

        public ApiResponseTransformer(Retrofit retrofit, Class<T> clazz) {
            mRetrofit = retrofit;
            mClazz = clazz;
        }

        /**
         * A successful response emits the body's payload, which is extracted using the response
         * headers as a multimap. A 304 and every other failing status become an ApiError holding
         * that status.
         */
        private Func1<Response<T>, Observable<D>> parseResponse(final Retrofit retrofit, final Class<T> clazz) {
            return new Func1<Response<T>, Observable<D>>() {
                @Override
                public Observable<D> call(Response<T> response) {
                    Timber.i("response %s <-- %s", response.code(), response.isSuccessful());

                    Observable<D> result;

                    if (response.isSuccessful()) {
                        result = Observable.just(response.body().getData(response.headers().toMultimap()));
                    }
                    else if (response.code() == 304) {
                        result = Observable.error(new ApiError(304 /* not modified */));
                    }
                    else {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // Converts the error body with Retrofit's converter for T. A
                                // conversion failure is caught below, so a 500 with a non-JSON
                                // body still yields ApiError 500.
                                Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(clazz, new Annotation[0]);
                                converter.convert(errorBody);

                                result = Observable.error(new ApiError(response.code()));
                            }
                            catch (IOException|RuntimeException e) {
                                result = Observable.error(new ApiError(response.code()));
                            }
                        }
                        else {
                            result = Observable.error(new ApiError(response.code()));
                        }
                    }

                    return result;
                }
            };
        }

        /**
         * flatMap applies the mapping above to each response; compose then normalizes transport
         * errors and passes the ApiErrors raised by the mapping through unchanged.
         */
        @Override
        public Observable<D> call(Observable<Response<T>> source) {
            return source
                .flatMap(parseResponse(mRetrofit, mClazz))
                .compose(new ApiErrorTransformer<D>());
        }
    }
}
