/*
 * Adapts ItemTouchHelper to a listener that decides which rows may be dragged and that applies the
 * moves. The constructor reads the listener's long-press and swipe switches once. getMovementFlags
 * picks drag and swipe directions from the layout manager and refreshes the draggable flag for the
 * row it is asked about. onMove calls the listener's onItemMove only when both ends are draggable.
 * The moved, selection-change and clear callbacks run the base implementation and then forward to
 * the listener; onSwiped forwards directly.
 */
package com.dalvodex.citylib.citymanager.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {


    /**
     * getMovementFlags overwrites this from isDraggable for the row it examines, so it reflects
     * the last row queried.
     */
    private boolean longPressDragEnabled = true;          // 判断是否可拖拽
    /**
     * Read once in the constructor; later changes in the listener's answers are not picked up.
     */
    private boolean longPressEnabled, swipeEnabled;     // 是否开启了长按拖拽，是否开启了滑动删除
    private OnItemTouchCallbackListener listener;       // Item Touch Helper 的回调监听接口

    public DefaultItemTouchHelperCallback(OnItemTouchCallbackListener listener) {
        // Fails at construction because every callback below dereferences listener.
        if (listener == null) {
            throw new NullPointerException("OnItemTouchCallbackListener is null");
        }
        this.listener = listener;
        longPressEnabled = listener.isLongPressEnabled();
        swipeEnabled = listener.isSwipeEnabled();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int i = 0;
        int position = viewHolder.getAdapterPosition();
        // Only refreshed when long-press is on; otherwise isLongPressDragEnabled is false
        // regardless of this flag.
        if (longPressEnabled) {
            this.longPressDragEnabled = this.listener.isDraggable(position);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid layouts may drag in all four directions and never swipe. GridLayoutManager extends
        // LinearLayoutManager, so it must be tested first or it would get the linear flags.
        if ((layoutManager instanceof GridLayoutManager)) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        if ((layoutManager instanceof LinearLayoutManager)) {
            int dragFlags;
            int swipeFlags;
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Swipe runs across the scroll axis and drag along it: a horizontal list drags
            // left/right and swipes up/down, a vertical list the reverse.
            if (orientation == OrientationHelper.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (orientation == OrientationHelper.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                // Any other orientation value yields no drag or swipe direction.
                dragFlags = 0;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager, or none, since instanceof is false for null, returns 0, so the
        // row cannot be dragged or swiped.
        return i;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Short-circuits, so onItemMove runs only when both ends are draggable. If isDraggable(0)
        // is false, dragging row 3 onto row 0 returns false and no move is applied.
        return listener.isDraggable(fromPosition) && listener.isDraggable(toPosition)
                && listener.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder source, int direction) {
        listener.onItemSwiped(source.getAdapterPosition());
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                        RecyclerView.ViewHolder target, int toPosition, int x, int y) {
        // The base onMoved runs first, then the listener hears of the completed move with the drop
        // coordinates.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPosition, x, y);
        listener.onItemMoved(recyclerView, viewHolder, fromPos, target, toPosition, x, y);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Both must hold: the listener's long-press switch and the draggable answer for the last
        // row passed to getMovementFlags.
        return longPressEnabled && longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Uses the value read in the constructor, which is false unless the listener overrides
        // isSwipeEnabled.
        return swipeEnabled;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The listener receives a null viewHolder when the action state goes back to idle, as the
        // annotation allows.
        listener.onItemSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onItemClear(recyclerView, viewHolder);
    }

    /*
     * Item Touch Helper 的回调接口，用于监听拖拽和滑动事件
     */
    public interface OnItemTouchCallbackListener {
        // 是否开启长按拖动
        default boolean isLongPressEnabled() {
            return true;
        }

        // 是否开启滑动删除
        default boolean isSwipeEnabled() {
            return false;
        }

        // 拖拽事件触发时，交换移动的 Item
        boolean onItemMove(int fromPosition, int toPosition);

        // 滑动删除时触发
        default void onItemSwiped(int position) {
        }

        // 获取 Item 是否可以拖拽移动
        default boolean isDraggable(int position) {
            // By default every row is draggable, so onMove reaches onItemMove for any pair.
            return true;
        }

        /**
         * 当移动成功后调用
         *
         * @param fromPos Item刚开始拖动时原本的位置
         * @param toPosi  Item结束拖动时目前的位置
         * @param x       拖动后 View 的新 x 位置
         * @param y       拖动后 View 的新 y 位置
         */
        default void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos
                , RecyclerView.ViewHolder target, int toPosi, int x, int y) {
        }

        /**
         * 当拖动的item发生拖动状态变化发生调用
         */
        void onItemSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        /**
         * 当拖动结束或者清除时调用
         */
        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }
}
