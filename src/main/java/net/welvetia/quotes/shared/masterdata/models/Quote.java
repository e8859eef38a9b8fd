/*
 * Quote record with two labels, its category ids and its author id.
 */
package net.welvetia.quotes.shared.masterdata.models;

import java.util.List;

public class Quote {
    public int id;
    public String labelVi;
    public String labelEn;
    public List<Integer> categoryIds;
    public int authorId;
}
