/*
 * Enables long-press drag on the home grid and relays drag events to an ItemMoveListener, which
 * the adapter implements. Only TileCardViewHolder items that are not LostTileCardViewHolder can be
 * picked up, and they move in all four directions, only onto TileCardViewHolder targets; swiping
 * is off. A drag reports onDragStarted when selection enters the drag state, onItemMoved for each
 * swap, and onDragEnded when the view is cleared. Without a listener, moves are still accepted but
 * are not reported.
 */
package com.garnoto.tile.homescreen.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.homescreen.fragment.cards.tile.LostTileCardViewHolder;
import com.garnoto.tile.homescreen.fragment.cards.tile.TileCardViewHolder;

public class HomeCardTouchHelper extends ItemTouchHelper {

    /**
     * Kept so setItemMoveListener can reach the callback after it has been passed to the
     * superclass.
     */
    public Callback callback;

    public HomeCardTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setItemMoveListener(ItemMoveListener listener) {
        if (callback != null) {
            callback.itemMoveListener = listener;
        }
    }

    public static class Callback extends ItemTouchHelper.Callback {

        public ItemMoveListener itemMoveListener;

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = viewHolder instanceof TileCardViewHolder &&
                    !(viewHolder instanceof LostTileCardViewHolder)
                    ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    : 0;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (target instanceof TileCardViewHolder) {
                if (itemMoveListener != null) {
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, seen while a layout is pending. In that case
                    // the move is refused rather than reported with a bad index.
                    if (from == -1 || to == -1) {
                        return false;
                    }
                    itemMoveListener.onItemMoved(from, to);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Changes to the idle or swipe state are ignored here; only the start of a drag is
            // reported.
            if (!(actionState == ACTION_STATE_DRAG)) return;

            if (itemMoveListener != null) {
                itemMoveListener.onDragStarted();
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Not needed for now
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when interaction with the view is over, which is how a finished drag reaches
            // onDragEnded.
            super.clearView(recyclerView, viewHolder);

            if (itemMoveListener != null) {
                itemMoveListener.onDragEnded();
            }
        }
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);

        void onDragStarted();

        void onDragEnded();
    }
}
