/*
 * Mutable data holder for a menu row: title, subtitle, a count, an optional click callback and a
 * public enabled flag, along with ItemKind int constants.
 */
package unnamed;

public class MenuItem {
    /**
     * Public field with no accessor. Neither constructor sets it, so it starts false and an item
     * stays disabled until a caller sets it.
     */
    public boolean enabled;
    private String title;
    private String subtitle;
    private int count;
    /**
     * Null unless setCallback is called.
     */
    private Runnable callback;

    /**
     * No field in this class stores an ItemKind value; these are constants only.
     */
    public interface ItemKind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
    }

    public MenuItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuItem(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Runnable getCallback() {
        return callback;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
