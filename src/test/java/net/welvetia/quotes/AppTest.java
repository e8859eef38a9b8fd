package net.welvetia.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each runs the real App under Robolectric. App keeps its component in a
 * static field, so it is dropped after each test and the next test's App builds its own; so is the
 * in-memory realtime database, which a new process starts without.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void dropAppComponent() throws Exception {
        for (Field field : new Field[] {App.class.getDeclaredField("mAppComponent"),
                FirebaseDatabase.class.getDeclaredField("sInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The intent the launcher sends to start the app. */
    protected static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the screen for the intent as the system would, and lets its work finish. */
    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the background threads post their results, then runs them on the main looper. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
