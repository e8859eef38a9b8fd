/*
 * Runs three flows of the app against a local ApiServer: the refresh of master data and
 * translations, the mistake report sent from a quote's detail screen, and the feedback screen.
 * Each test gets a new server, rooted at a temporary folder, and the server setting points at it
 * until the test ends. Tests drive the UI through Robolectric shadows, then check what the server
 * recorded in its forms list. Stopping the server partway through makes the next request fail, and
 * the app shows that failure as the no-internet toast. Asynchronous work is awaited by polling
 * with a fixed number of settle rounds.
 */
package net.welvetia.quotes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.welvetia.quotes.feedback.controllers.FeedbackActivity;
import net.welvetia.quotes.feedback.services.IFeedbackApi;
import net.welvetia.quotes.quotefilterdetail.controllers.QuoteFilterDetailActivity;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.network.ApiError;
import net.welvetia.quotes.shared.network.NetworkModule;
import net.welvetia.quotes.shared.quotedetail.services.IReportMistakeApi;
import net.welvetia.quotes.shared.services.AppComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

import stubs.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 19, 7 and 11 against the servers' stand-in (stubs/server), started here on a free port that
 * the quotes.server setting points at for the test, serving the files the test writes.
 */
public class ServerJobsTest extends AppTest {
    /**
     * The exact toast texts the assertions compare against, so any change to the app's wording
     * breaks these tests.
     */
    private static final String SUCCESS = "Thank you! Your message has been sent.";
    private static final String NO_INTERNET = "No internet connection. Please try again later.";

    /**
     * TemporaryFolder gives each test an empty directory that is deleted afterwards, so files
     * written by serve in one test never reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Read when the instance is created, before startServer overwrites the property, so stopServer
     * can restore the value the build configured.
     */
    private final String mSetting = System.getProperty(NetworkModule.SERVER_SETTING);
    private ApiServer mServer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the URL on the next line uses whatever port()
        // then reports.
        mServer = new ApiServer(0, data.getRoot().toPath());
        // From here to stopServer, the app's server setting is this local base URL; the trailing
        // slash ends the base path.
        System.setProperty(NetworkModule.SERVER_SETTING, "http://127.0.0.1:" + mServer.port() + "/");
    }

    @After
    public void stopServer() {
        // Also runs when a test has already stopped the server itself. Then it puts back the
        // setting captured at construction.
        mServer.stop();
        System.setProperty(NetworkModule.SERVER_SETTING, mSetting);
    }

    /** Job 19: data no newer than the app's answers 304 and changes nothing; newer data shows. */
    @Test
    public void dailyRefreshTakesOnlyNewerData() throws Exception {
        // The same component serves both rounds, so the second refresh is compared against the
        // state the first round left.
        AppComponent component = app().getAppComponent();
        // Files dated no later than the app's own data: both services must answer 304, and the
        // list keeps its 20 quotes.
        serve("2016-06-01T00:00:00Z");
        assertEquals(304, status(component.masterDataService().update()));
        assertEquals(304, status(component.localizationService().updateTranslations()));
        assertEquals(20, ((RecyclerView) openList().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A month later the files are newer. Both refreshes bring data (200), replacing the 20
        // quotes with the one served quote and the title with the served Testing translation.
        serve("2016-07-01T00:00:00Z");
        assertEquals(200, status(component.masterDataService().update()));
        assertEquals(200, status(component.localizationService().updateTranslations()));
        // A new ListActivity is launched so it reads the replaced data, not the list shown before.
        ListActivity list = openList();
        RecyclerView quotes = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals("Quotes of the day", list.getTitle().toString());
        assertEquals(1, quotes.getAdapter().getItemCount());
        assertTrue(((TextView) quotes.getChildAt(0).findViewById(R.id.txtContent)).getText().toString().contains("A new quote from the server."));
    }

    /** Job 7: the report carries the quote's fields to the server; with the server down, no internet. */
    @Test
    public void reportFromDetailReachesServer() throws Exception {
        // The first row is the quote with id 1, whose fields the form checks below expect.
        ListActivity list = openList();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The row click only queues the detail intent; launch starts the activity from it.
        QuoteFilterDetailActivity detail = launch(QuoteFilterDetailActivity.class, shadowOf(list).getNextStartedActivity());

        report(detail, "Typo in the author");
        assertEquals(SUCCESS, ShadowToast.getTextOfLatestToast());
        // After the reply, the latest dialog must be the progress dialog, and it must already be
        // dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        // This is the first form the new server recorded, so it belongs to this report.
        Map<String, String> form = mServer.forms.get(0);
        assertEquals("Typo in the author", form.get(IReportMistakeApi.KEY_MESSAGE));
        assertEquals("1", form.get(IReportMistakeApi.QUOTE_ID));
        assertTrue(form.get(IReportMistakeApi.QUOTE).endsWith("Learning without thought is labor lost; thought without learning is perilous."));
        // The author field joins the author id and the name with " - ".
        assertEquals("1 - Khổng Tử", form.get(IReportMistakeApi.KEY_AUTHOR));

        // With the server stopped the request cannot connect, and the app reports NO_INTERNET.
        // report clears toasts first, so the earlier SUCCESS cannot end its wait.
        mServer.stop();
        report(detail, "Again");
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    /** Job 11: feedback reaches the server; above 3 stars it asks to rate; server down, no internet. */
    @Test
    public void feedbackReachesServerAndAsksToRate() throws Exception {
        ListActivity list = openList();
        ListView drawer = (ListView) list.findViewById(R.id.leftDrawer);
        // Checks every drawer entry and clicks the DrawerMenuItem with id 9, which the launch
        // below expects to be FeedbackActivity. Entries of other types are skipped.
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i) instanceof DrawerMenuItem && ((DrawerMenuItem) drawer.getItemAtPosition(i)).id == 9) {
                drawer.performItemClick(null, i, i);
            }
        }
        // Waits until an activity has been started before taking its intent.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        FeedbackActivity feedback = launch(FeedbackActivity.class, shadowOf(list).getNextStartedActivity());
        View send = feedback.findViewById(R.id.btnSend);
        EditText message = (EditText) feedback.findViewById(R.id.edtFeedback);
        // Send stays disabled while the message is empty, and setting text enables it.
        assertFalse(send.isEnabled());

        message.setText("Nice app");
        assertTrue(send.isEnabled());
        send.performClick();
        // Waits for both the toast and the cleared field, because the reply arrives only after
        // settling.
        await(() -> SUCCESS.equals(ShadowToast.getTextOfLatestToast()) && message.length() == 0);
        assertEquals(SUCCESS, ShadowToast.getTextOfLatestToast());
        assertEquals("", message.getText().toString());
        assertEquals("Nice app", mServer.forms.get(0).get(IFeedbackApi.MESSAGE));
        // No star was touched, so the form carries the default rating, 3.
        assertEquals("3", mServer.forms.get(0).get(IFeedbackApi.RATE));

        // A rating of 5 is above 3, so after sending, an AlertDialog offers to rate the app. Its
        // positive button opens the store intent checked below.
        message.setText("Love it");
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(5);
        send.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent store = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());

        // As in the report test, a stopped server turns this send into the no-internet toast.
        mServer.stop();
        message.setText("Again");
        send.performClick();
        await(() -> NO_INTERNET.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    /** The server's files: one quote and the list's title, modified at the given time. */
    private void serve(String lastModified) throws Exception {
        // Each template uses %1$s twice, at the top and inside result; formatted fills every
        // occurrence with the one argument. The translations file's Testing key is the list title
        // in both languages.
        Files.write(data.getRoot().toPath().resolve("masterdata.json"), ("""
            {"lastModified": "%1$s", "result": {"lastModified": "%1$s",
              "categories": {"1": {"id": 1, "labelVi": "Mới", "labelEn": "New"}},
              "authors": {"1": {"id": 1, "name": "Server"}},
              "quotes": {"1": {"id": 1, "labelVi": "Câu mới.", "labelEn": "A new quote from the server.", "categoryIds": [1], "authorId": 1}}}}
            """).formatted(lastModified).getBytes(StandardCharsets.UTF_8));
        Files.write(data.getRoot().toPath().resolve("translations.json"), ("""
            {"lastModified": "%1$s", "en": {"Testing": "Quotes of the day"}, "vi": {"Testing": "Danh ngôn"}}
            """).formatted(lastModified).getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a refresh as the App's timers do: 200 when it brought data, else its ApiError's status. */
    private static int status(Observable<?> refresh) {
        // materialize turns the outcome into a Notification, so an error is returned instead of
        // thrown, and first() blocks until it arrives. A value or completion has no throwable,
        // which gives 200. An error must be an ApiError, or the cast throws ClassCastException;
        // for example, an answer of 304 comes back as httpStatusCode 304.
        Throwable error = refresh.materialize().toBlocking().first().getThrowable();
        return error == null ? 200 : ((ApiError) error).httpStatusCode;
    }

    /**
     * Starts ListActivity from the intent launcher() supplies.
     */
    private static ListActivity openList() throws Exception {
        return launch(ListActivity.class, launcher());
    }

    /** Reports a mistake in the shown quote through the detail menu's dialog. */
    private static void report(QuoteFilterDetailActivity detail, String message) throws Exception {
        // Clears the last toast, so the wait below ends only on the toast from this report.
        ShadowToast.reset();
        shadowOf(detail).clickMenuItem(R.id.actionReport);
        // Read right after the menu click, so the report dialog must already be open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reportMessage)).setText(message);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Any toast means the request has finished, whether it worked or failed.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Polls up to ten settle() rounds and stops as soon as the condition holds. On timeout it
     * returns silently, and the next assertion fails.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }
}
