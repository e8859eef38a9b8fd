/*
 * Sets up an old favourites database by hand, runs the migration twice and checks both the stored
 * ids and the favourites screen. The ids cover each case: 7 is already a favourite, 999 is no
 * known quote, and 3 and 5 are new.
 */
package net.welvetia.quotes;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity;
import net.welvetia.quotes.shared.services.AppComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 20: a start over an old qbUser.data moves its known, not yet favourite ids into the
 * favourites list once and deletes the file.
 */
public class MigrateUtilTest extends AppTest {

    @Test
    public void startMovesLegacyFavoritesOnceAndDeletesTheFile() throws Exception {
        AppComponent component = app().getAppComponent();
        component.favoriteService().add(component.masterDataService().getQuote(7));

        File file = app().getDatabasePath("qbUser.data");
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(file, null);
        legacy.execSQL("CREATE TABLE Favorites (qid INTEGER)");
        // Table order 3, 999, 7, 5 gives 7, 3, 5: the existing 7 stays first, 999 is dropped and
        // the new ids are appended in table order.
        for (int qid : new int[]{3, 999, 7, 5}) {
            legacy.execSQL("INSERT INTO Favorites (qid) VALUES (?)", new Object[]{qid});
        }
        legacy.close();

        MigrateUtil.migrateData(app(), component);
        assertFalse(file.exists());
        // The second run finds no file and must leave the ids as they were.
        MigrateUtil.migrateData(app(), component);

        assertEquals(Arrays.asList(7, 3, 5), component.favoriteService().getIds());
        QuoteFavoriteListActivity screen = launch(QuoteFavoriteListActivity.class, new Intent(app(), QuoteFavoriteListActivity.class));
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
