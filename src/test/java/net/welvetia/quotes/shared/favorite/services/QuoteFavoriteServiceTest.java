/*
 * Checks the favourite service's pending removal. A quote marked for removal leaves the ids and
 * isFavorite at once. cancel restores it to its former place, while process commits the removal,
 * after which cancel has nothing to undo. The final read goes through a new QuoteFavoriteStore
 * over the same data store, to see what was persisted.
 */
package net.welvetia.quotes.shared.favorite.services;

import java.util.Arrays;

import net.welvetia.quotes.App;
import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.services.AppComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Adding and removing favourites, and the removal that waits for its undo.
 */
public class QuoteFavoriteServiceTest extends AppTest {

    @Test
    public void pendingRemovalIsUndoneInPlaceOrSaved() {
        AppComponent c = App.getAppComponent(app());
        IQuoteFavoriteService favorites = c.favoriteService();
        // Toggling quotes that are not favourites adds them, giving 5, 8, 9 in that order.
        for (int id : new int[] {5, 8, 9}) {
            favorites.toggleFavorite(quote(id));
        }
        favorites.setPendingToDeleteObject(quote(8));
        assertEquals(Arrays.asList(5, 9), favorites.getIds());
        assertFalse(favorites.isFavorite(8));
        assertTrue(favorites.cancelPendingToDeleteObject());
        // Undo puts 8 back between 5 and 9, not at the end.
        assertEquals(Arrays.asList(5, 8, 9), favorites.getIds());

        favorites.setPendingToDeleteObject(quote(8));
        assertTrue(favorites.processPendingToDeleteObject());
        assertFalse(favorites.cancelPendingToDeleteObject());
        // Toggling an existing favourite removes it, so only 9 is stored.
        favorites.toggleFavorite(quote(5));
        assertEquals(Arrays.asList(9), new QuoteFavoriteStore(c.dataStoreService()).favoriteIds());
    }

    private static Quote quote(int id) {
        return App.getAppComponent(app()).masterDataService().getQuote(id);
    }
}
