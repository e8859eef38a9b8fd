/*
 * Turns widget appearance settings into a background Drawable and renders it to a bitmap.
 * createAppWidgetBackground builds the drawable from the view model, then draws it at a fixed dp
 * size converted to pixels for the screen. The two createBackgroundDrawable overloads apply the
 * same rule, one reading the view model and one reading an AppWidgetInterface. In color mode they
 * tint and stroke the widget_bg shape; otherwise they load the configured drawable resource,
 * falling back to ic_bg_row when that yields null.
 */
package net.welvetia.quotes.shared.appwidget.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;

public final class AppWidgetResourceUtil {
    /**
     * Background size in dp. createBitmap converts it per screen density, so the pixel size varies
     * by device.
     */
    private static final int WIDGET_WIDTH = 294;
    private static final int WIDGET_HEIGHT = 192;

    private AppWidgetResourceUtil() {
    }

    public static Bitmap createBitmap(@NonNull Context context, @NonNull Drawable drawable, int widthInDp, int heightInDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts dp to pixels by multiplying by density, and the cast truncates: 294 dp at
        // density 1.5 gives 441 px, and 192 dp at 2.75 gives 528 px.
        final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInDp, dm);
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, dm);

        // ARGB_4444 uses two bytes per pixel and keeps an alpha channel, trading colour precision
        // for memory.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);
        // Bounds must be set before draw, or the drawable paints into whatever bounds it had
        // before. Here it is stretched over the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return b;
    }

    public static Drawable createBackgroundDrawable(Context context, IAppWidgetViewModel viewModel) {
        Drawable result;
        if (viewModel.isColorDrawable()) {
            // widget_bg must inflate to a GradientDrawable, because the result is cast without a
            // check.
            GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.widget_bg, context.getTheme());
            if (drawable == null) {
                // A plain new shape still accepts the color and stroke below.
                drawable = new GradientDrawable();
            }
            // Drawables of one resource share their state until mutated.
            drawable.mutate();
            // Colors are applied only after mutate, so other users of widget_bg keep their own
            // look.
            drawable.setColor(viewModel.getBackgroundColor());
            drawable.setStroke(viewModel.getStrokeSize(), viewModel.getStrokeColor());

            result = drawable;
        } else {
            result = ResourcesCompat.getDrawable(context.getResources(), viewModel.getBackgroundDrawable(), context.getTheme());
        }

        // Only the resource branch can arrive here with null, since the color branch always
        // assigns a shape.
        if (result == null) {
            result = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bg_row, context.getTheme());
        }
        return result;
    }

    /**
     * The bitmap's pixel size depends on screen density, since createBitmap converts the fixed dp
     * size.
     */
    public static Bitmap createAppWidgetBackground(Context context, IAppWidgetViewModel viewModel) {

        final Drawable drawable = createBackgroundDrawable(context, viewModel);
        return createBitmap(context, drawable, WIDGET_WIDTH, WIDGET_HEIGHT);
    }

    /**
     * Reads the same settings straight from AppWidgetInterface fields, following the view-model
     * overload step for step.
     */
    public static Drawable createBackgroundDrawable(Context context, AppWidgetInterface item) {
        Drawable result;
        if (item.isColorDrawable) {
            GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.widget_bg, context.getTheme());
            if (drawable == null) {
                drawable = new GradientDrawable();
            }
            // Mutated for the same reason as in the view-model overload: the tint must not leak
            // into other widget_bg drawables.
            drawable.mutate();
            drawable.setColor(item.backgroundColor);
            drawable.setStroke(item.strokeSize, item.strokeColor);

            result = drawable;
        } else {
            result = ResourcesCompat.getDrawable(context.getResources(), item.backgroundDrawable, context.getTheme());
        }
        if (result == null) {
            result = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bg_row, context.getTheme());
        }
        return result;
    }
}
