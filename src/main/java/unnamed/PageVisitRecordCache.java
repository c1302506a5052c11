/*
 * Reads the time of the last visit to the clean page from the shared AppPrefs store, through one
 * eagerly built instance.
 */
package unnamed;

/**
 * 页面的访问记录
 */
public class PageVisitRecordCache {
    private static final PageVisitRecordCache INSTANCE = new PageVisitRecordCache();

    public static PageVisitRecordCache getInstance() {
        return INSTANCE;
    }

    /**
     * 上次打开清理的时间, 没有打开过为 0
     */
    public long getLastCleanVisitTime() {
        return AppPrefs.prefs().getLong("last_clean_visit_time", 0L);
    }
}
