/*
 * Wraps one Author for display. It returns the author's name and wrapped model, and formats the
 * quote count as a decimal string in the device's default locale. It also turns the author id into
 * a JSON Filter through the injected Gson.
 */
package net.welvetia.quotes.shared.masterdata.viewmodels;

import com.google.gson.Gson;

import java.util.Locale;

import net.welvetia.quotes.shared.masterdata.models.Author;
import net.welvetia.quotes.shared.masterdata.models.Filter;

public class AuthorViewModel implements IAuthorViewModel {
    private final Author mAuthor;
    private final Gson mGson;

    public AuthorViewModel(Author author, Gson gson) {
        this.mAuthor = author;
        this.mGson = gson;
    }

    @Override
    public String getName() {
        return mAuthor.name;
    }

    @Override
    public String getNumberOfQuotes() {
        return String.format(Locale.getDefault(), "%d", mAuthor.numberOfQuotes);
    }

    @Override
    public Author item() {
        return mAuthor;
    }

    @Override
    public String jsonFilter() {
        Filter filter = new Filter();
        // Only autId is assigned here; Gson then serialises the whole Filter object to a JSON
        // string.
        filter.autId = mAuthor.id;
        return mGson.toJson(filter);
    }
}
