/*
 * Follows favourite statistics from end to end. A favourite click in the list raises the quote's
 * count in the Firebase realtime database, and the counts are stored locally as JSON under
 * Statistics/data. After a restart, the app reads them back and orders the list by them. A second
 * test adds favourites from two threads at once and requires every one to be counted.
 */
package net.welvetia.quotes.shared.services;

import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import net.welvetia.quotes.AppTest;
import net.welvetia.quotes.R;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.quotefilterlist.views.QuoteListAdapter;
import net.welvetia.quotes.shared.views.QuoteListViewHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 21: a favourite from a list row writes the count plus one to the realtime database, the
 * counts are saved locally and, at the next start, read back to order the quote list.
 */
public class StatisticServiceTest extends AppTest {

    @Test
    public void favoriteCountIsWrittenSavedAndOrdersTheNextStart() throws Exception {
        // Row 0 gives the quote id that is followed; count is its value before the click.
        RecyclerView list = (RecyclerView) launch(ListActivity.class, launcher()).findViewById(R.id.recyclerView);
        QuoteListViewHolder row = (QuoteListViewHolder) list.findViewHolderForAdapterPosition(0);
        int id = row.viewModel.item().id;
        long count = app().getAppComponent().statisticService().getFavoriteCount(id);

        row.itemView.findViewById(R.id.btnFavorite).performClick();
        settle();

        final Object[] node = new Object[1];
        // Reads the node the click should have written, keyed by "q-" and the quote id.
        FirebaseDatabase.getInstance().getReference("danhngoncuocsong-com-vn").child("favoriteCounts")
                .child("q-" + id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // node[0] is read right after the listener is added, without waiting, so this
                // callback must already have run by then.
                node[0] = dataSnapshot.getValue(new GenericTypeIndicator<Long>() {});
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        assertEquals(count + 1, node[0]);

        Map<String, Long> saved = null;
        // Polls the local save up to 100 times, 100 ms apart, about ten seconds, until the saved
        // map holds count + 1 for this quote. Before the first save json may be null, and Gson
        // turns that into a null map.
        for (int i = 0; i < 100 && (saved == null || !Long.valueOf(count + 1).equals(saved.get("q-" + id))); i++) {
            Thread.sleep(100);
            String json = app().getAppComponent().dataStoreService().get("Statistics", "data", String.class);
            saved = app().getAppComponent().gson().fromJson(json, new TypeToken<Map<String, Long>>() {}.getType());
        }
        assertEquals(Long.valueOf(count + 1), saved.get("q-" + id));

        // The next start: a new process has a new component and an empty in-memory database.
        dropAppComponent();
        // onCreate builds the new component, so the services below must take their counts from
        // local storage.
        app().onCreate();
        list = (RecyclerView) launch(ListActivity.class, launcher()).findViewById(R.id.recyclerView);
        assertEquals(count + 1, app().getAppComponent().statisticService().getFavoriteCount(id));
        QuoteListAdapter adapter = (QuoteListAdapter) list.getAdapter();
        long previous = 0;
        // Binds every position into a fresh holder and checks that saved counts never decrease
        // down the list; quotes missing from the map count as 0. For example, counts 0, 0, 1 pass,
        // while 1 followed by 0 fails.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            QuoteListViewHolder holder = (QuoteListViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            Long current = saved.get("q-" + holder.viewModel.item().id);
            assertTrue(previous <= (current == null ? 0 : current));
            previous = current == null ? 0 : current;
        }
    }

    @Test
    public void favoritesMadeAtTheSameTimeAllCount() throws Exception {
        final IStatisticService statistics = app().getAppComponent().statisticService();
        // Two threads each add 500 favourites to quote 7 with no coordination. The count reaches
        // 1000 only if it started at 0 and no increment was lost.
        Thread[] clients = new Thread[2];
        for (int i = 0; i < clients.length; i++) {
            clients[i] = new Thread(() -> {
                for (int n = 0; n < 500; n++) {
                    statistics.addFavorite(7);
                }
            });
            clients[i].start();
        }
        for (Thread client : clients) {
            // Joining both threads ensures every call has finished before the count is read.
            client.join();
        }
        assertEquals(1000, statistics.getFavoriteCount(7));
    }
}
