/*
 * Declares adding one favorite to a quote's count and reading that count.
 */
package net.welvetia.quotes.shared.services;

public interface IStatisticService {
    void addFavorite(final int quoteId);
    long getFavoriteCount(final int quoteId);
}
