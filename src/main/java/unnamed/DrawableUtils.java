package unnamed;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils
{

    /**
     * A solid shape fills with borderColor and has no stroke; otherwise it is transparent with a
     * borderWidthPx stroke.
     */
    public static GradientDrawable createRoundedDrawable(int cornerRadius, int borderColor, boolean solid, int borderWidthPx) {
        // Eight values, an x and y radius for each of the four corners, all equal.
        float[] corners = {
            (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, 
            (float)cornerRadius, (float)cornerRadius, (float)cornerRadius, (float)cornerRadius
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(corners);
        // 0 is fully transparent, so outline shapes show what lies beneath.
        int color = 0;
        if (solid) {
            color = borderColor;
        }
        drawable.setColor(color);
        int stoke = solid ? 0 : borderWidthPx;
        drawable.setStroke(stoke, borderColor);
        return drawable;
    }

}
