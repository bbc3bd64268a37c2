/*
 * Supplies square photo thumbnails for a list, taken from the image files when any are set and
 * otherwise from bundled stock image resource ids. getCount, getItem and getView all use the same
 * rule, so the files list being non-empty hides every stock id. Picasso loads each image, resized
 * to a third of photoSize and center-cropped.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StockPhotoAdapter extends BaseAdapter {

    private Context context;
    private List<File> photoFiles = new ArrayList<>();
    private int[] stockPhotoIds = new int[]{};
    private int photoSize;

    public StockPhotoAdapter(Context context, int photoSize) {
        this.context = context;
        this.photoSize = photoSize;
    }

    public void setStockPhotoIds(int[] ids) {
        this.stockPhotoIds = ids;
    }

    public void setPhotoFiles(List<File> photoFiles) {
        this.photoFiles = photoFiles;
    }

    @Override
    public int getCount() {
        // If both sources are empty the count is 0.
        return photoFiles.size() > 0 ? photoFiles.size() : stockPhotoIds.length;
    }

    @Override
    public Object getItem(int position) {
        // For stock photos the int id is returned boxed as an Integer.
        return photoFiles.size() > 0 ? photoFiles.get(position) : stockPhotoIds[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        // A new row is inflated on every call, and the recycled rowView passed in is not used.
        rowView = LayoutInflater.from(context).inflate(R.layout.row_stock_photo, parent, false);
        ImageView img = (ImageView) rowView.findViewById(R.id.imgPhoto);

        RequestCreator pic = photoFiles.size() > 0 ? Picasso.with(context).load(photoFiles.get(position))
                : Picasso.with(context).load(stockPhotoIds[position]);
        // For example, a photoSize of 300 gives 100 by 100 thumbnails, with centerCrop filling the
        // square.
        pic.resize(photoSize / 3, photoSize / 3).centerCrop().into(img);

        return rowView;
    }

}
