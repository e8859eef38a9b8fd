/*
 * Display contract for one category: wrapped Category, label text, quote-count text and numeric
 * id.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import net.welvetia.quotes.shared.masterdata.models.Category;

public interface ICategoryViewModel {
    Category getObject();

    String getLabel();

    String getNumberOfQuotes();

    int getId();
}
