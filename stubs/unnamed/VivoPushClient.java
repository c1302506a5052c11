package unnamed;

/**
 * Stand-in for the vivo push SDK's client (a push service, not served): on vivo devices the vendor channel shows
 * its notifications itself.
 */
public class VivoPushClient {
    private static final VivoPushClient INSTANCE = new VivoPushClient();

    public static VivoPushClient getInstance() {
        return INSTANCE;
    }

    public boolean handlesNotification() {
        return true;
    }
}
