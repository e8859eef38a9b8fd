package net.welvetia.quotes.shared.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * The setting, a system property such as "http://127.0.0.1:18080/": when set, every request
     * goes to that server instead, keeping its path and query. Unset, the code's addresses stand.
     */
    public static final String SERVER_SETTING = "quotes.server";

    // Every API path is resolved against this url, so it must end with "/".
    private final String mBaseUrl;

    public NetworkModule(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    // Dates are read and written in ApiUtil's ISO-8601 UTC form, e.g. "2016-01-02T03:04:05Z";
    // a date that does not parse reads as null.
    @Provides @Singleton
    Gson provideGson() {
        return new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    out.value(ApiUtil.getIso8601Format().format(value));
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return ApiUtil.parseIso8601DateString(in.nextString());
                }
            }.nullSafe())
            .create();
    }

    @Provides @Singleton
    OkHttpClient getHttpClient() {
        return newHttpClient();
    }

    public static OkHttpClient newHttpClient() {
        return new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_SETTING, ""));
                    if (server != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();
    }

    @Provides @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
            .baseUrl(mBaseUrl)
            .client(httpClient)
            // A Date in a header, such as If-Modified-Since, goes out as an HTTP date.
            .addConverterFactory(new Converter.Factory() {
                @Override
                public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                    return type != Date.class ? null : new Converter<Date, String>() {
                        @Override
                        public String convert(Date date) {
                            return ApiUtil.toGMTDateTime(date);
                        }
                    };
                }
            })
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }
}
