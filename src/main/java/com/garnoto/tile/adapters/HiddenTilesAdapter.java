/*
 * Lists hidden tiles by name, each row with an unhide control that passes its tile to the
 * listener. Rows are inflated once and then reuse a ViewHolder kept in the view tag. Item ids come
 * from the hash of each tile's uuid.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.garnoto.tile.tiles.Tile;

import java.util.ArrayList;
import java.util.List;

public class HiddenTilesAdapter extends BaseAdapter {


    public interface OnUnhideTileListener {
        void onUnhideTileClicked(Tile tile);
    }

    static class ViewHolder {
        TextView txtTileName;
        View unhideButton;
    }

    /**
     * Starts empty so that count queries work before setTiles is called.
     */
    private List<Tile> tiles = new ArrayList<>();

    private LayoutInflater inflater;
    private OnUnhideTileListener listener;

    public HiddenTilesAdapter(Context context, OnUnhideTileListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setTiles(List<Tile> tiles) {
        // Keeps the given list reference and doesn't notify observers. A null argument would make
        // getCount throw.
        this.tiles = tiles;
    }

    @Override
    public int getCount() {
        return tiles.size();
    }

    @Override
    public Object getItem(int position) {
        return tiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Based on the uuid rather than the position, so a row keeps its id when the list order
        // changes.
        return tiles.get(position).getTileUuid().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_hiddentiles, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.txtTileName = (TextView) convertView.findViewById(R.id.txtTileName);
            holder.unhideButton = convertView.findViewById(R.id.btnUnhide);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        final Tile tile = tiles.get(position);

        holder.txtTileName.setText(tile.getName());
        // The listener is replaced on each bind, so a recycled row reports the tile it currently
        // shows.
        holder.unhideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnhideTileClicked(tile);
            }
        });

        return convertView;
    }

}
