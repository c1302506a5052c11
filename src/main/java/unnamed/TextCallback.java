package unnamed;

/**
 * Callback of a styled text.
 */
public interface TextCallback {
}
