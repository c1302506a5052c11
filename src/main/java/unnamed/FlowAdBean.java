package unnamed;

/**
 * Lock-screen flow ads: app and idiom entries.
 */
public class FlowAdBean {
    /**
     * These types hold no fields.
     */
    public static class ApkBean {
    }

    public static class IdiomApkBean {
    }
}
