/*
 * Builds a QuoteListViewModel from the app component's services and checks its search. A longer
 * text after an empty result keeps the old filter, results arrive on the main looper thread, and
 * with a vi locale the language and action-bar title are Vietnamese. search sets the text, then
 * idles the main looper until the model stops loading.
 */
package net.welvetia.quotes.quotefilterlist.viewmodels;

import android.os.Looper;

import net.welvetia.quotes.App;
import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.shared.services.AppComponent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * When the list searches again, on which thread its result lands, and which language it takes
 * when none has been chosen.
 */
public class QuoteListViewModelTest extends AppTest {

    @Test
    public void longerTextAfterNoMatchIsNotSearched() throws Exception {
        QuoteListViewModel model = model();
        search(model, "zzz");
        assertEquals(0, model.getCount());
        // "zzzz" extends "zzz", which matched nothing, so the filter keeps "zzz" and no new search
        // runs.
        search(model, "zzzz");
        assertEquals("zzz", model.getFilter().searchText);
        search(model, "einstein");
        assertEquals(2, model.getCount());
        search(model, "einsteinx");
        assertEquals(0, model.getCount());
        // Empty text matches all 20 quotes again.
        search(model, "");
        assertEquals(20, model.getCount());
    }

    @Test
    public void searchResultReachesTheListOnTheMainThread() throws Exception {
        QuoteListViewModel model = model();
        final Thread[] changedOn = new Thread[1];
        model.onDataSetChanged().subscribe(count -> changedOn[0] = Thread.currentThread());
        search(model, "einstein");
        assertEquals(Looper.getMainLooper().getThread(), changedOn[0]);
    }

    @Test
    @Config(qualifiers = "vi")
    public void deviceLanguageIsTakenWhenNoneIsChosen() {
        QuoteListViewModel model = model();
        assertTrue(model.isDesiredLanguageSetup());
        assertEquals("vi", model.getCurrentIsoLanguage());
        assertEquals("Danh ngôn", model.textOfActionBar());
    }

    private static QuoteListViewModel model() {
        AppComponent c = App.getAppComponent(app());
        return new QuoteListViewModel(c.masterDataService(), c.favoriteService(), c.localizationService(),
                c.viewedDataService(), c.drawerMenuService(), c.gson());
    }

    private static void search(QuoteListViewModel model, String text) throws InterruptedException {
        model.setSearchText(text);
        // At most 100 rounds of 20 ms, about two seconds, idling the main looper each round so
        // results posted there are delivered.
        for (int i = 0; i < 100 && model.isLoading(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
