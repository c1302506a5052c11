package unnamed;

/**
 * Stand-in for the ad SDK's position registry (an ad service): no virtual positions, one weight for every
 * position type.
 */
public class AdPositionRegistry {
    private static final AdPositionRegistry INSTANCE = new AdPositionRegistry();

    public static AdPositionRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isVirtualPos(String posId) {
        return false;
    }

    public String getPhysicalPosId(String productId) {
        return productId;
    }

    public PositionTypeConfig getPositionConfig(int positionType) {
        return new PositionTypeConfig();
    }

    public static class PositionTypeConfig {
        public int weight;
    }
}
