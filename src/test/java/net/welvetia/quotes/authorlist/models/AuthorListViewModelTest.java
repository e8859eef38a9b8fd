/*
 * Builds an AuthorListViewModel from the app component's services and checks that a search's
 * change notification runs on the main looper thread and leaves one matching author. The loop
 * settles up to ten times until the subscriber has run.
 */
package net.welvetia.quotes.authorlist.models;

import android.os.Looper;

import net.welvetia.quotes.App;
import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.shared.services.AppComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The author search changes the list that the screen reads, so its result lands on the main thread.
 */
public class AuthorListViewModelTest extends AppTest {

    @Test
    public void searchResultReachesTheListOnTheMainThread() throws Exception {
        AppComponent c = App.getAppComponent(app());
        AuthorListViewModel model = new AuthorListViewModel(c.masterDataService(), c.localizationService(),
                c.drawerMenuService(), c.gson());
        // A one-slot array lets the lambda pass the thread out.
        final Thread[] changedOn = new Thread[1];
        model.onDataSetChanged().subscribe(count -> changedOn[0] = Thread.currentThread());
        model.setSearchText("ho chi");
        for (int i = 0; i < 10 && changedOn[0] == null; i++) {
            settle();
        }
        assertEquals(Looper.getMainLooper().getThread(), changedOn[0]);
        assertEquals(1, model.getCount());
    }
}
