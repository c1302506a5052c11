package unnamed;

import java.util.UUID;

/**
 * Stand-in for the AMap 3D map SDK's id maker: a new unique id.
 */
public class IdGenerator {
    public static String createId() {
        return UUID.randomUUID().toString();
    }
}
