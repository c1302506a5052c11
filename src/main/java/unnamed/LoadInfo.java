/*
 * Wraps a load type string, with PRELOAD and LOAD as the named values. The constructor stores
 * whatever string it is given without checking it.
 */
package unnamed;

public class LoadInfo {
    private String type;

    public LoadInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public interface LoadType {
        String PRELOAD = "PRELOAD";
        String LOAD = "LOAD";
    }
}
