/*
 * Display contract for one author: name, quote-count text, the wrapped Author and its filter JSON.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import net.welvetia.quotes.shared.masterdata.models.Author;

public interface IAuthorViewModel {
    String getName();

    String getNumberOfQuotes();

    Author item();

    String jsonFilter();
}
