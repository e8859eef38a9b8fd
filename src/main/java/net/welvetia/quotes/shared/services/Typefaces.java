/*
 * Loads five Roboto font files from the app's assets and exposes them as public final fields, so
 * views can share them instead of reloading each font.
 */
package net.welvetia.quotes.shared.services;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

public class Typefaces {
    /**
     * Font Roboto-Italic.ttf
     */
    public final Typeface italic;
    /**
     * Font Roboto-Bold.ttf
     */
    public final Typeface bold;
    /**
     * Font Roboto-Medium.ttf
     */
    public final Typeface medium;
    /**
     * Font Roboto-MediumItalic.ttf
     */
    public final Typeface mediumItalic;
    /**
     * Font Roboto-Regular.ttf
     */
    public final Typeface regular;

    /**
     * All five files are read here in the constructor, so each new instance repeats five asset
     * loads; sharing one instance avoids that.
     */
    public Typefaces(@NonNull final AssetManager assetManager) {
        regular = Typeface.createFromAsset(assetManager, "fonts/Roboto-Regular.ttf");
        bold = Typeface.createFromAsset(assetManager, "fonts/Roboto-Bold.ttf");
        medium = Typeface.createFromAsset(assetManager, "fonts/Roboto-Medium.ttf");
        mediumItalic = Typeface.createFromAsset(assetManager, "fonts/Roboto-MediumItalic.ttf");
        italic = Typeface.createFromAsset(assetManager, "fonts/Roboto-Italic.ttf");
    }
}
