/*
 * Snapshot of all quotes, authors and categories, each keyed by id, with a modification date.
 */
package net.welvetia.quotes.shared.masterdata.models;

import java.util.Date;
import java.util.Map;

public class MasterData {
    public Map<Integer, Quote> quotes;
    public Map<Integer, Author> authors;
    public Map<Integer, Category> categories;
    public Date lastModified;
}
