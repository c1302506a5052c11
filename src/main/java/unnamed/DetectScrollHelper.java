/*
 * Scrolls a RecyclerView to the item after a stored position, or straight to the last item at a
 * score of 100 or more; the call order is scrollTo(...).bind(...).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 检测进行时把列表滚动到下一项
 */
public class DetectScrollHelper {
    private static DetectScrollHelper instance;
    private int position;

    public static synchronized DetectScrollHelper getInstance() {
        if (instance == null) {
            instance = new DetectScrollHelper();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    /**
     * @param position 当前最后一个完整可见的位置
     */
    public DetectScrollHelper scrollTo(int position) {
        this.position = position;
        return this;
    }

    /**
     * @param score 当前分数, 100 时已到最后一项
     */
    public void bind(int score, RecyclerView list, int count) {
        if (list == null || count == 0) {
            return;
        }
        // With count 5 and position 3 this scrolls to index 4; with position 4, min clamps the
        // target to 4.
        list.scrollToPosition(score >= 100 ? count - 1 : Math.min(position + 1, count - 1));
    }
}
