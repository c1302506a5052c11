/*
 * Callbacks for swiping a list item: its start, its removal, its clearing, and each draw while it
 * moves by dX and dY.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {
    //侧滑事件
    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                     boolean isCurrentlyActive);
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);
}
