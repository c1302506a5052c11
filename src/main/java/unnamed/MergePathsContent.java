/*
 * Combines the path contents that come before it in a Lottie content list into one Path, using the
 * mode set in MergePaths. absorbContents must run first: it moves the iterator back to this object
 * and takes every earlier PathContent into pathContents, removing each from the shared list.
 * getPath then rebuilds resultPath on each call. It either appends all paths or applies an Android
 * Path.Op between the first collected content and the union of the rest.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements ContentGroup, PathContent {
    private final Path firstPath = new Path();
    private final Path remainderPath = new Path();
    /**
     * All three paths are reused; getPath returns resultPath itself, so its contents change on the
     * next call.
     */
    private final Path resultPath = new Path();
    private final String name;

    private final List<PathContent> pathContents = new ArrayList<>();
    private final MergePaths mergePaths;

    public MergePathsContent(MergePaths mergePaths){
        // Path.op, used by applyOp, exists only from API 19 (KitKat).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
        }
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    @Override
    public void absorbContents(ListIterator<Content> iterator) {
        // Move the iterator to our position. We will only merge any paths that come before us.
        while (iterator.hasPrevious()) {
            // Compared by identity, so the search stops at this exact object.
            if (iterator.previous() == this) {
                break;
            }
        }

        // Take every path content before us into our own list
        while (iterator.hasPrevious()) {
            // Walking backwards puts the nearest earlier content first: for a list [A, B, this],
            // pathContents becomes [B, A].
            Content content = iterator.previous();
            if (content instanceof PathContent) {
                pathContents.add((PathContent) content);
                // We are taking ownership of this path and removing it from the iterated list.
                iterator.remove();
            }
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Each absorbed content gets the same before and after lists.
        for (int i = 0; i < pathContents.size(); i++) {
            pathContents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    @Override
    public Path getPath() {
        // Reset before the hidden check, so a hidden merge returns an empty path.
        resultPath.reset();

        if (mergePaths.isHidden()) {
            return resultPath;
        }

        switch (mergePaths.getMode()) {
            case MERGE:
                mergeAll();
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE keeps the second operand minus the first, so the result is
                // the union of the rest minus the nearest earlier content.
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }

    @Override
    public String getName() {
        return name;
    }

    private void mergeAll(){
        for (int i = 0; i < pathContents.size(); i++) {
            resultPath.addPath(pathContents.get(i).getPath());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyOp(Path.Op op) {
        remainderPath.reset();
        firstPath.reset();

        // Collect every content except the first into the remainder path
        for (int i = pathContents.size() - 1; i >= 1; i--) {
            PathContent content = pathContents.get(i);
            if (content instanceof GroupContent) {
                GroupContent groupContent = (GroupContent) content;
                List<PathContent> pathList = groupContent.getContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    path.transform(groupContent.getTransform());
                    remainderPath.addPath(path);
                }
            } else {
                remainderPath.addPath(content.getPath());
            }
        }

        // The first content is the path the op is applied to
        PathContent lastContent = pathContents.get(0);
        if (lastContent instanceof GroupContent) {
            GroupContent groupContent = (GroupContent) lastContent;
            List<PathContent> pathList = groupContent.getContents();
            for (int j = 0; j < pathList.size(); j++) {
                Path path = pathList.get(j).getPath();
                path.transform(groupContent.getTransform());
                firstPath.addPath(path);
            }
        } else {
            // set replaces firstPath's contents with a copy of the given path.
            firstPath.set(lastContent.getPath());
        }

        resultPath.op(firstPath, remainderPath, op);
    }
}
