package net.welvetia.quotes.shared.masterdata.viewmodels;

import java.util.List;

import net.welvetia.quotes.shared.masterdata.models.Quote;

/**
 * Display contract for one quote: both labels, author name, share text, category view models, id,
 * the wrapped Quote, and two ways of joining the labels.
 */
public interface IQuoteViewModel {
    String getLabelVi();

    String getLabelEn();

    String getAuthor();

    String getShareText();

    List<ICategoryViewModel> getCategories();

    int getId();

    Quote item();

    String getFullText(String delimiter);

    String getFullText(String prefix, String postfix, String delimiter);
}
