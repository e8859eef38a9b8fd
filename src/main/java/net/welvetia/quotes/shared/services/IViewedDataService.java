/*
 * Declares checking, marking and unmarking an id as viewed.
 */
package net.welvetia.quotes.shared.services;

public interface IViewedDataService {
    boolean isViewed(final int id);

    void markAsViewed(final int id);

    void remove(final int id);
}
