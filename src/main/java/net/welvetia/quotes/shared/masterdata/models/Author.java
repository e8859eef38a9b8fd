/*
 * Plain author record with an id, a name and its quote count.
 */
package net.welvetia.quotes.shared.masterdata.models;

public class Author {
    public int id;
    public String name;
    public int numberOfQuotes;
}
