package com.obraren.sceneadsdk.base.common.ad;

/**
 * Stand-in for the ad SDK's ad path (an ad service): where the ad is entered from and its source.
 */
public class SceneAdPath {
    private final String entrance;
    private final String source;

    public SceneAdPath(String entrance, String source) {
        this.entrance = entrance;
        this.source = source;
    }

    /** The entrance. */
    public String getEntrance() {
        return entrance;
    }

    /** The source. */
    public String getSource() {
        return source;
    }
}
