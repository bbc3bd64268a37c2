package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garnoto.tile.R;
import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.garnoto.tile.trustedplace.TrustedPlaceHelper;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.views.recyclerview.RvItemAdapter;
import com.pelsaza.android.data.table.TrustedPlace;

/**
 * The trusted place list: a title row, the add-a-place row and one row per trusted place.
 * AdapterPopulateRunnable (kind 0) builds the items off the main thread and replaces them, with
 * the notify, on handler. A place row swiped away asks to be removed; TrustedPlaceClickListener
 * deletes it or puts the row back.
 */
public class TrustedPlaceListAdapter extends RvItemAdapter {

    public final Context context;
    public final TrustedPlaceManager trustedPlaceManager;
    public final LeftBehindLogger logger;

    public TrustedPlaceListAdapter(Context context, Handler handler, TrustedPlaceManager trustedPlaceManager,
                                   LeftBehindLogger logger) {
        super(handler);
        this.context = context;
        this.trustedPlaceManager = trustedPlaceManager;
        this.logger = logger;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TitleItem.VIEW_TYPE:
                return TitleItem.createViewHolder(parent);
            case AddPlaceItem.VIEW_TYPE:
                return AddPlaceItem.createViewHolder(parent);
            case TrustedPlaceItem.VIEW_TYPE:
                return TrustedPlaceItem.createViewHolder(parent);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    /**
     * What the list's rows ask their screen to do.
     */
    public interface TrustedPlaceAdapterListener {
        void onAddPlaceClicked();

        void onTrustedPlaceClicked(TrustedPlace trustedPlace);
    }

    /**
     * Lets the user swipe a trusted place row away. The swiped row offers removal in a snackbar:
     * its action deletes the place, and a snackbar dismissed any other way puts the row back.
     */
    public static final class OnSwipeCallback extends ItemTouchHelper.SimpleCallback {
        public final TrustedPlaceListAdapter adapter;

        public OnSwipeCallback(TrustedPlaceListAdapter adapter) {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            this.adapter = adapter;
        }

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only trusted place rows can be removed.
            if (!(viewHolder instanceof TrustedPlaceItem.ViewHolder)) {
                return 0;
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            TrustedPlace trustedPlace = ((TrustedPlaceItem) adapter.items.get(position)).trustedPlace;
            String name = TrustedPlaceHelper.getTrustedPlaceName(adapter.context, trustedPlace);
            Snackbar.make(viewHolder.itemView, name == null ? "" : name, Snackbar.LENGTH_LONG)
                    .setAction(R.string.btn_remove, new TrustedPlaceClickListener(this, position, 1))
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            if (event != DISMISS_EVENT_ACTION) {
                                new TrustedPlaceClickListener(OnSwipeCallback.this, position, 0).onClick(viewHolder.itemView);
                            }
                        }
                    })
                    .show();
        }
    }
}
