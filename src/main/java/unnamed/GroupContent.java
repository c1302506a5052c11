/*
 * Combines child path contents into one Path, adding each child's path through the shared
 * transform matrix, and forwards Lottie's setContents to every child.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

import java.util.List;

/**
 * A group of path contents drawn through one transform.
 */
public class GroupContent implements PathContent {
    private final String name;
    private final List<PathContent> contents;
    private final Matrix transform;
    private final Path path = new Path();

    public GroupContent(String name, List<PathContent> contents, Matrix transform) {
        this.name = name;
        this.contents = contents;
        this.transform = transform;
    }

    public List<PathContent> getContents() {
        return contents;
    }

    public Matrix getTransform() {
        return transform;
    }

    @Override
    public Path getPath() {
        // The same Path object is reset and refilled on each call, so a caller holding an earlier
        // result sees it change.
        path.reset();
        for (PathContent content : contents) {
            // Each child's path is mapped by transform only as it is appended; the children
            // themselves are not changed.
            path.addPath(content.getPath(), transform);
        }
        return path;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (PathContent content : contents) {
            content.setContents(contentsBefore, contentsAfter);
        }
    }
}
