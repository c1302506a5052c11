package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * Content that takes the contents before it in its group into itself.
 */
public interface ContentGroup {
    /**
     * Given a ListIterator so absorbed items can be removed in place.
     */
    void absorbContents(ListIterator<Content> contents);
}
