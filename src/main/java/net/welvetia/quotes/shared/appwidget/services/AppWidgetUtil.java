/*
 * Builds preset widget looks by index. Preset 0 uses a drawable background; presets 1 to 3 and
 * every other index use a colour background, each with its own stroke colour.
 */
package net.welvetia.quotes.shared.appwidget.services;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;

public class AppWidgetUtil {
    /**
     * Any index outside 0 to 3, negatives included, gets the default look. AppWidgetService asks
     * for 1 when a stored configuration has no look.
     */
    public static AppWidgetInterface createDefaultInterface(int index) {
        int background;
        int stroke;
        int contentTextColor;
        int authorTextColor;
        boolean isColor = true;
        switch (index) {
            case 0:
                background = R.drawable.ic_bg_row;
                authorTextColor = 0xff333333;
                contentTextColor = 0xff333333;
                stroke = 0xff000000;
                // Marks background as a drawable resource id, so AppWidgetInterface stores it in
                // backgroundDrawable instead of backgroundColor.
                isColor = false;
                break;
            case 1:
                background = 0x7fdddddd;
                stroke = 0xffaaaaaa;
                authorTextColor = 0xff333333;
                contentTextColor = 0xff333333;
                break;
            case 2:
                background = 0x7f9d4e3e;
                stroke = 0xff8e4c3f;
                authorTextColor = 0xff333333;
                contentTextColor = 0xff333333;
                break;
            case 3:
                background = 0x7f829b57;
                stroke = 0xff71874a;
                authorTextColor = 0xff333333;
                contentTextColor = 0xff333333;
                break;
            default:
                background = 0x7f796853;
                stroke = 0xff655a4c;
                authorTextColor = 0xff333333;
                contentTextColor = 0xff333333;
                break;
        }

        // Both text colours are 0xff333333 in every case.
        return new AppWidgetInterface(isColor, background, stroke, contentTextColor, authorTextColor);
    }
}
