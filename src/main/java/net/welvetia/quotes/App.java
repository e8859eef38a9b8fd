/*
 * Application entry point that sets up crash reporting, loads typefaces and builds the shared
 * dependency graph. It then blocks until master data and English translations are initialized,
 * starts two daily refresh streams and migrates legacy favorites. The component is held in a
 * static field that is created lazily, so every caller shares one instance. The refresh callbacks
 * read that field directly, which depends on init having created it earlier in onCreate.
 */
package net.welvetia.quotes;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.masterdata.models.MasterData;
import net.welvetia.quotes.shared.network.NetworkModule;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;
import net.welvetia.quotes.shared.services.AppComponent;
import net.welvetia.quotes.shared.services.AppModule;
import net.welvetia.quotes.shared.services.DaggerAppComponent;
import net.welvetia.quotes.shared.services.Typefaces;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class App extends Application {

    /**
     * Shared by all callers of getAppComponent and read directly by the refresh streams in
     * onCreate.
     */
    private static AppComponent mAppComponent;
    public Typefaces typefaces;

    public AppComponent getAppComponent() {
        return getAppComponent(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        typefaces = new Typefaces(getAssets());

        // Blocks the calling thread until zip emits its first pair. If zip completes without
        // emitting, the result is false.
        boolean successfullyInitialized = init(App.getAppComponent(this)).toBlocking().firstOrDefault(false);
        Timber.i("Initialized translation %s", successfullyInitialized);

        // The interval fires at once and then every day on its own thread. onErrorResumeNext turns
        // a failed update into an empty stream, so one failure neither ends the interval nor
        // reaches the subscriber.
        Observable.interval(0, 1, TimeUnit.DAYS, Schedulers.newThread()).flatMap(new Func1<Long, Observable<Map<String, String>>>() {
            @Override
            public Observable<Map<String, String>> call(final Long aLong) {
                return App.mAppComponent.localizationService().updateTranslations().onErrorResumeNext(new Func1<Throwable, Observable<? extends Map<String, String>>>() {
                    @Override
                    public Observable<? extends Map<String, String>> call(Throwable throwable) {
                        return Observable.empty();
                    }
                });
            }
        }).subscribe(new OnNextSubscriber<Map<String, String>>(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> o) {
                Timber.i("updated translations");
            }
        }));

        // Follows the same pattern as the translation refresh, applied to master data. An error is
        // swallowed per tick, so later daily ticks still run.
        Observable.interval(0, 1, TimeUnit.DAYS, Schedulers.newThread()).flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final Long aLong) {
                return App.mAppComponent.masterDataService().update().onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(Throwable throwable) {
                        return Observable.empty();
                    }
                });
            }
        }).subscribe(new OnNextSubscriber<Boolean>(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                Timber.i("updated MasterData %s", o);
            }
        }));

        // Runs after the blocking init, so master data is already initialized when the migration
        // looks up quotes by id.
        MigrateUtil.migrateData(this, this.getAppComponent());
    }

    /**
     * Double-checked creation: the application argument is used only on the first call, and later
     * calls return the existing component whatever they pass.
     */
    public static AppComponent getAppComponent(Application application) {
        if (mAppComponent == null) {
            synchronized (AppComponent.class) {
                if (mAppComponent == null) {
                    mAppComponent = DaggerAppComponent
                        .builder()
                        .appModule(new AppModule(application))
                        .networkModule(new NetworkModule("https://api.quotes.example/public/v1.0/"))
                        .build();
                }
            }
        }

        return mAppComponent;
    }

    /**
     * Zip pairs the first emission of each source. The result is true only with non-null master
     * data and a known language.
     */
    Observable<Boolean> init(AppComponent appComponent) {
        return Observable.zip(
            appComponent.masterDataService().initialize(),
            appComponent.localizationService().initialize(ILocalizationService.ENGLISH),
            new Func2<MasterData, Integer, Boolean>() {
                @Override
                public Boolean call(MasterData masterData, Integer language) {
                    return null != masterData && language > ILocalizationService.UNKNOWN;
                }
            }
        );
    }
}
