/*
 * Uses the widget service directly. With no filter, its candidates are every master-data quote id
 * in the same order, and next() always moves to a different candidate. The favourite filter
 * narrows the candidates to the favourites. Each filter change is followed by
 * notifyConfigurationChanged before the service is read.
 */
package net.welvetia.quotes.shared.appwidget.services;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules under the widget: the candidate quotes of each filter and where next() moves.
 */
public class AppWidgetServiceTest extends AppTest {

    @Test
    public void filterGivesCandidatesAndNextMovesToAnotherOfThem() {
        IAppWidgetService service = app().getAppComponent().appWidgetService();
        IMasterDataService masterData = app().getAppComponent().masterDataService();
        IQuoteFavoriteService favorites = app().getAppComponent().favoriteService();
        // A copy of the ids, kept as the expected full list while filters and favourites change.
        List<Integer> all = new ArrayList<>(masterData.quoteIds());
        assertEquals(all, service.ids());
        // Fifty moves make it very likely a repeat would show if next() could land on the current
        // item.
        for (int i = 0; i < 50; i++) {
            int before = service.getCurrentItem();
            service.next();
            assertNotEquals(before, service.getCurrentItem());
            assertTrue(all.contains(service.getCurrentItem()));
        }

        // No favourites: no candidate, so no current quote.
        service.getConfigurations().filter.isFavorite = true;
        service.notifyConfigurationChanged();
        service.next();
        assertEquals(0, service.getCount());
        // With no candidates, the current item reads as 0.
        assertEquals(0, service.getCurrentItem());

        // A single favourite is the only choice, so next() moves to it and stays there.
        favorites.add(masterData.getQuote(all.get(5)));
        service.notifyConfigurationChanged();
        assertEquals(favorites.getIds(), service.ids());
        service.next();
        assertEquals((int) all.get(5), service.getCurrentItem());
        service.next();
        assertEquals((int) all.get(5), service.getCurrentItem());

        service.getConfigurations().filter.isFavorite = false;
        service.notifyConfigurationChanged();
        assertEquals(all.size(), service.getCount());
    }
}
