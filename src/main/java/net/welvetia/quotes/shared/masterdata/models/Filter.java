/*
 * Holds the criteria for searching quotes and authors, and its toString renders every field as
 * JSON through a new Gson.
 */
package net.welvetia.quotes.shared.masterdata.models;

import com.google.gson.Gson;

public class Filter {
    public int autId;
    public int catId;
    public int quoteId;
    public boolean isFavorite;
    public String searchText;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
