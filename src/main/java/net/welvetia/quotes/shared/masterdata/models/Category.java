/*
 * Category record with labelVi and labelEn labels and a count of its quotes.
 */
package net.welvetia.quotes.shared.masterdata.models;

public class Category {
    public int id;
    public String labelVi;
    public String labelEn;
    public int numberOfQuotes;
}
