package unnamed;

/**
 * A shortcut tile: icon, title, feature type and the route it opens.
 */
public class FeatureItem {
    /**
     * A drawable resource id.
     */
    private final int iconResId;
    private final String title;
    private final String jumpData;

    /**
     * type is not kept; only icon, title and jumpData can be read back.
     */
    public FeatureItem(int iconResId, String title, int type, String jumpData) {
        this.iconResId = iconResId;
        this.title = title;
        this.jumpData = jumpData;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpData() {
        return jumpData;
    }
}
