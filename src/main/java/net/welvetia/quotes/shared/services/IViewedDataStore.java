/*
 * Declares adding, removing and listing the ids recorded as viewed.
 */
package net.welvetia.quotes.shared.services;

import java.util.List;

public interface IViewedDataStore {
    void add(final int id);
    void remove(final int id);
    List<Integer> ids();
}
