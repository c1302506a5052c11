/*
 * String constants naming ad layout shapes: horizontal or vertical video, small, big or
 * three-image pictures, and a catch-all other value.
 */
package unnamed;

public interface AdLayoutType {
    String HORIZONTAL_VIDEO = "horizontal_video";

    String VERTICAL_VIDEO = "vertical_video";
    /**
     * 小图
     */
    String SMALL_IMAGE = "small_image";
    /**
     * 大图
     */
    String BIG_IMAGE = "big_image";
    /**
     * 三图
     */
    String THREE_IMAGE = "three_image";
    /**
     * 其他
     */
    String OTHER = "other";
}
