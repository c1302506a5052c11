package com.obraren.sceneadsdk.base.common.ad;

/**
 * Stand-in for the ad SDK's ad request (an ad service): a position id and the path it is shown on.
 */
public class SceneAdRequest {
    private final String positionId;
    private SceneAdPath path;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }

    /** The position id. */
    public String getPositionId() {
        return positionId;
    }

    /** Sets the path (entrance and source). */
    public void setAdPath(SceneAdPath path) {
        this.path = path;
    }
}
