/*
 * Builds rounded-rectangle GradientDrawables that are either filled or outlined in one color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils
{

    public static GradientDrawable createRoundedDrawable(int cornerRadius, int borderColor, boolean solid, int borderWidthPx) {
        // Eight values, an x and a y radius for each of the four corners, so every corner gets the
        // same radius.
        float[] corners = {
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(corners);
        // Outline shapes stay transparent, so they show what lies beneath.
        int color = Color.TRANSPARENT;
        if (solid) {
            color = borderColor;
        }
        drawable.setColor(color);
        // A filled shape gets no stroke; an outline draws borderWidthPx of borderColor, for
        // example 2 px around a transparent middle.
        int stroke = solid ? 0 : borderWidthPx;
        drawable.setStroke(stroke, borderColor);
        return drawable;
    }

}
