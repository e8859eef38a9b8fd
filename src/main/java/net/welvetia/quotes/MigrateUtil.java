/*
 * Copies favorites from a legacy SQLite file into the favorite service and then deletes the file.
 * For each qid in the old Favorites table, it resolves the quote through master data and adds it
 * unless the quote is missing or already a favorite. That check means a rerun after a partial
 * failure adds no duplicates.
 */
package net.welvetia.quotes;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.services.AppComponent;

import timber.log.Timber;

public class MigrateUtil {

    public static void migrateData(Context context, AppComponent appComponent) {
        File databaseFile = context.getDatabasePath("qbUser.data");
        // When the file is absent, as it is after one successful run, the method does nothing.
        if (databaseFile.exists()) {
            SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("qbUser.data").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT qid FROM Favorites", new String[]{ });
                // The count guard matters because the do-while reads a row before testing
                // moveToNext. On an empty table, getInt would otherwise be called with no current
                // row.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        int qid = cursor.getInt(0);
                        Quote quote = appComponent.masterDataService().getQuote(qid);
                        // Ids that no longer resolve to a quote in current master data are skipped
                        // silently.
                        if (quote != null && !appComponent.favoriteService().isFavorite(qid)) {
                            appComponent.favoriteService().add(quote);
                        }
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }

                database.close();
                // The file is deleted only once every row has been processed without an
                // SQLException.
                SQLiteDatabase.deleteDatabase(databaseFile);
            }
            catch (SQLException ex) {
                // On SQLException the file is not deleted, so migration is attempted again next
                // launch. The cursor and the database are closed first.
                if (cursor != null) {
                    cursor.close();
                }
                database.close();
                Timber.e(ex, ex.getLocalizedMessage());
            }
        }
    }
}
