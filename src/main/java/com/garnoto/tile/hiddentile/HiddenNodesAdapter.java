/*
 * Turns the public nodes list into rows of the hidden-tiles layout and reuses recycled rows
 * through a ViewHolder kept in each row's tag. Each getView binds the node at its position and
 * replaces the button's handler. All taps go to the one listener given to the constructor. The
 * list is read on every call, so a replaced list shows only after the owner calls
 * notifyDataSetChanged.
 */
package com.garnoto.tile.hiddentile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnoto.tile.R;
import com.pelsaza.android.data.table.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the hidden-nodes list: the node's name and an unhide button.
 */
public class HiddenNodesAdapter extends BaseAdapter {

    public interface OnUnhideNodeListener {
        void onUnhideNodeClicked(Node node);
    }

    /**
     * Spares the two findViewById lookups on every bind after a row's first.
     */
    static class ViewHolder {
        TextView txtTileName;
        View unhideButton;
    }

    /**
     * Set by the screen; observers are not notified here.
     */
    public List<Node> nodes = new ArrayList<>();

    private final LayoutInflater inflater;
    private final OnUnhideNodeListener listener;

    public HiddenNodesAdapter(Context context, OnUnhideNodeListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Taken from the hashCode of the node's id, so the same node keeps the same item id when
        // the list is reloaded.
        return nodes.get(position).getId().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_hiddentiles, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.txtTileName = convertView.findViewById(R.id.txtTileName);
            holder.unhideButton = convertView.findViewById(R.id.btnUnhide);
            convertView.setTag(holder);
        }

        // A recycled row still carries the holder set when it was first inflated.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final Node node = nodes.get(position);
        holder.txtTileName.setText(node.getName());
        // Replaced on every bind so a recycled row never unhides the node it showed before.
        holder.unhideButton.setOnClickListener(v -> listener.onUnhideNodeClicked(node));
        return convertView;
    }
}
