/*
 * Holds one row of a security check list: a title, a progress status taken from StatusCode, and an
 * optional action to run for the row.
 */
package unnamed;

/**
 * 安全检查项
 */
public class CheckItem {
    private String title;
    private int status;
    /**
     * Null unless setAction is called, so callers must check it before running it.
     */
    private Runnable action;

    /**
     * Statuses are plain ints; setStatus and the constructor accept any value without checking it
     * against these constants.
     */
    public interface StatusCode {
        public static final int STATUS_UNCHECKED = 0;
        public static final int STATUS_CHECKING = 1;
        public static final int STATUS_SAFE = 2;
        public static final int STATUS_3 = 3;
    }

    public CheckItem() {
    }

    public CheckItem(String title, int status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Runnable getAction() {
        return action;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

}
