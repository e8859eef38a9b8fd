/*
 * Records viewed ids through the viewed-data store and emits the affected id on an internal event
 * bus after each mark or removal.
 */
package net.welvetia.quotes.shared.services;

import net.welvetia.quotes.shared.rx.EventBus;

import rx.subjects.PublishSubject;

public class ViewedDataService implements IViewedDataService {
    private final IViewedDataStore mStore;
    private final EventBus<Integer> mDataChanged;

    public ViewedDataService(final IViewedDataStore store) {
        mStore = store;
        mDataChanged = new EventBus<>(PublishSubject.<Integer>create());
    }

    @Override
    public boolean isViewed(int id) {
        // Searches the store's list linearly, so the cost grows with the number of viewed ids.
        return mStore.ids().contains(id);
    }

    @Override
    public void markAsViewed(int id) {
        mStore.add(id);
        mDataChanged.send(id);
    }

    @Override
    public void remove(int id) {
        mStore.remove(id);
        mDataChanged.send(id);
    }
}
