/*
 * Keeps per-quote favorite counts in a map that mirrors a remote database node and is cached
 * locally through the statistic store. The constructor loads the cached map and then listens to
 * the remote node. Each snapshot is merged into the map and pushes a timestamp onto an event bus,
 * and a debounced subscriber turns a burst of those timestamps into one local save on the io
 * scheduler. addFavorite changes only the remote value; the map catches up when the listener
 * delivers the new snapshot.
 */
package net.welvetia.quotes.shared.services;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class StatisticService implements IStatisticService {
    private final IStatisticStore mStore;
    private final Map<String, Long> mStatistics;
    private final EventBus<Long> mStoreData;
    private final DatabaseReference mFavoriteReference;

    public StatisticService(final IStatisticStore store) {
        mStore = store;
        // getFavoriteCount reads this map and the listener fills it with putAll, so the store's
        // load() must return a mutable map.
        mStatistics = mStore.load();
        mStoreData = new EventBus<>(PublishSubject.<Long>create());

        mFavoriteReference = FirebaseDatabase.getInstance().getReference("danhngoncuocsong-com-vn").child("favoriteCounts");
        mFavoriteReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                store(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Persist the statistics locally once remote updates settle down
        mStoreData.asObservable()
                .debounce(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new OnNextSubscriber<Long>(new Action1<Long>() {
                    @Override
                    public void call(Long time) {
                        // Because of the 3-second debounce, three snapshots arriving one second
                        // apart produce a single save, three seconds after the last one. The whole
                        // map is written each time.
                        mStore.store(mStatistics);
                    }
                }));
    }

    @Override
    public void addFavorite(final int quoteId) {
        // Adds one to the count the database holds, e.g. 5 becomes 6, so favorites made at the same
        // time all count; with no count there, the local one is the base. The local map changes
        // only when the listener receives the new value.
        mFavoriteReference.child(keyFor(quoteId)).runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                Long count = currentData.getValue(Long.class);
                currentData.setValue((count == null ? getFavoriteCount(quoteId) : count) + 1);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
            }
        });
    }

    @Override
    public long getFavoriteCount(int quoteId) {
        // The containsKey check avoids unboxing a null Long, so an unknown quote counts as 0. Keys
        // come from keyFor; for example, quote 42 is looked up as q-42.
        return mStatistics.containsKey(keyFor(quoteId)) ? mStatistics.get(keyFor(quoteId)) : 0;
    }

    private void store(final DataSnapshot dataSnapshot) {
        try {
            final HashMap<String, Long> counts = dataSnapshot.getValue(new GenericTypeIndicator<HashMap<String, Long>>() {});
            // A null value, as an empty node would give, leaves the map unchanged, but the save
            // event is still sent.
            if (counts != null)
                mStatistics.putAll(counts);
            mStoreData.send(System.currentTimeMillis());
        } catch (DatabaseException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    private String keyFor(final int quoteId) {
        // Locale.US keeps the digits ASCII whatever the device locale, so these keys match the
        // ones in the database and in the local cache.
        return String.format(Locale.US, "q-%d", quoteId);
    }
}
