/*
 * Runs findQuotes and findAuthors on the bundled master data and compares sorted id lists. The
 * search test shows that accents, case, repeated spaces and punctuation are ignored. The filter
 * test shows that author and category ids combine with each other and with search text. Here 0
 * means no restriction, and null or empty text matches everything.
 */
package net.welvetia.quotes.shared.masterdata.services;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.welvetia.quotes.App;
import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.shared.masterdata.models.Filter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The rules of the quote and author searches over the bundled master data.
 */
public class MasterDataServiceTest extends AppTest {

    @Test
    public void searchIgnoresAccentsCaseSpacesAndPunctuation() {
        assertEquals(Arrays.asList(12), quotes(0, 0, "KHÔNG CÓ VIỆC GÌ KHÓ"));
        assertEquals(Arrays.asList(12), quotes(0, 0, "khó,chỉ  sợ"));
        // Mixing accented and plain words still matches quote 12.
        assertEquals(Arrays.asList(12), quotes(0, 0, "bền dao nui"));
        assertEquals(Arrays.asList(13), quotes(0, 0, "doc lap; tu do."));
        assertEquals(Arrays.asList(6), App.getAppComponent(app()).masterDataService()
                .findAuthors(filter(0, 0, "nguyen du")).toBlocking().first());
    }

    @Test
    public void filterKeepsQuotesOfTheAuthorAndCategory() {
        assertEquals(Arrays.asList(1, 2, 3), quotes(1, 0, null));
        // Empty text behaves like null: only category 2 restricts the result.
        assertEquals(Arrays.asList(11, 17), quotes(0, 2, ""));
        assertEquals(Arrays.asList(1, 2), quotes(1, 6, null));
        assertEquals(Arrays.asList(2), quotes(1, 0, "learn with"));
        assertEquals(20, quotes(0, 0, null).size());
    }

    private static List<Integer> quotes(int autId, int catId, String searchText) {
        List<Integer> ids = App.getAppComponent(app()).masterDataService()
                .findQuotes(filter(autId, catId, searchText)).toBlocking().first();
        // Sorted, so the comparison does not depend on the order findQuotes returns.
        Collections.sort(ids);
        return ids;
    }

    private static Filter filter(int autId, int catId, String searchText) {
        Filter filter = new Filter();
        filter.autId = autId;
        filter.catId = catId;
        filter.searchText = searchText;
        return filter;
    }
}
