package unnamed;

/**
 * Stand-in for the OPPO push SDK's client (a push service, not served): on OPPO devices the vendor channel shows
 * its notifications itself.
 */
public class OppoPushClient {
    private static final OppoPushClient INSTANCE = new OppoPushClient();

    public static OppoPushClient getInstance() {
        return INSTANCE;
    }

    public boolean handlesNotification() {
        return true;
    }
}
