/*
 * Holds the app widget's visual settings: a background given either as a colour or as a drawable
 * resource, text and stroke colours, and a stroke size.
 */
package net.welvetia.quotes.shared.appwidget.models;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public class AppWidgetInterface {
    /**
     * Decides which background field holds the value; the five-argument constructor sets only one
     * of backgroundColor and backgroundDrawable.
     */
    public boolean isColorDrawable = true;
    public @ColorInt
    int backgroundColor;
    public @DrawableRes int backgroundDrawable;
    public @ColorInt int textContentColor;
    public @ColorInt int textAuthorColor;
    public @ColorInt int strokeColor;
    public int strokeSize;

    public AppWidgetInterface() {
    }

    /**
     * strokeSize is not a parameter, so it stays 0 here, and the background field that is not
     * chosen also stays 0.
     */
    public AppWidgetInterface(boolean isColor, int background, int stroke, int textContent, int textAuthor) {
        this();
        isColorDrawable = isColor;
        if (isColorDrawable) {
            backgroundColor = background;
        } else {
            backgroundDrawable = background;
        }
        textContentColor = textContent;
        textAuthorColor = textAuthor;
        strokeColor = stroke;
    }
}
