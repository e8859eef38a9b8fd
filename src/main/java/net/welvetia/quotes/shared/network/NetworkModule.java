package net.welvetia.quotes.shared.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.Date;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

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
        return new OkHttpClient();
    }

    @Provides @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
            .baseUrl(mBaseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }
}
