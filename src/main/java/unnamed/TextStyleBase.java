package unnamed;

/**
 * A text with its vertical alignment and level, the base of a styled text.
 */
public class TextStyleBase {
    /**
     * Fixed at construction, while alignY and level stay writable by subclasses and the package.
     */
    protected final String text;
    /**
     * Both start at 0 until they are set.
     */
    protected int alignY;
    protected int level;

    public TextStyleBase(String text) {
        this.text = text;
    }
}
