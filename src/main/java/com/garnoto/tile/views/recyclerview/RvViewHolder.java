package com.garnoto.tile.views.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CallbackAdapter;

public class RvViewHolder extends RecyclerView.ViewHolder {
    /**
     * Data whose pending request is cancelled by {@link RvItemAdapter} when this holder is recycled.
     */
    public CallbackAdapter clusterGeo;

    public RvViewHolder(View itemView) {
        super(itemView);
    }
}
