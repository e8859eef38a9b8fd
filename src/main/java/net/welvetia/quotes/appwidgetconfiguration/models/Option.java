/*
 * Pairs a display title with a value of any type for choice lists.
 */
package net.welvetia.quotes.appwidgetconfiguration.models;

public class Option <T> {
    public String title;
    public T value;

    public Option(String title, T value) {
        this.title = title;
        this.value = value;
    }
}
