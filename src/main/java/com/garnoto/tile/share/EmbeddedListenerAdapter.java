/*
 * List adapter that inflates item_user rows with the item text in txt_user and attaches a click
 * listener to each row's clear button. That listener gets this adapter and the row's position;
 * removeListener keeps the Integer listener given to the constructor.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.Listener;

import app.callbacks.MultiCallbackAdapter;
import share.ui.SubscriberUnshareClickListener;

import java.util.ArrayList;

public class EmbeddedListenerAdapter<T> extends ArrayAdapter<T> {

    public final int clearButtonId;
    public final Listener<Integer> removeListener;

    public EmbeddedListenerAdapter(Context context, ArrayList<T> array, MultiCallbackAdapter removeListener) {
        super(context, R.layout.item_user, R.id.txt_user, array);

        clearButtonId = R.id.clear;
        this.removeListener = removeListener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Rebinding on every call matters: a recycled row would otherwise keep the listener built
        // for the position it first showed.
        View cv = super.getView(position, convertView, parent);
       (cv.findViewById(clearButtonId)).setOnClickListener(new SubscriberUnshareClickListener(this, position));
        return cv;
    }
}
