/*
 * Feeds a list widget with search rows of three kinds. Place and known-address rows share one
 * recyclable layout and holder, while the current-location row and the attribution row use fixed
 * layouts. getItemViewType picks the kind from each item's class and getView dispatches on it, so
 * the type count, the type mapping and the switch must agree. The nested item classes carry the
 * data that a Visitor reads through accept.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;
import com.garnoto.tile.R;
import com.garnoto.tile.keysmartalert.visitor.Visitor;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressListAdapter extends BaseAdapter {

    Context context;
    /**
     * Owned by the adapter; setItems copies into it rather than keeping the caller's list.
     */
    private List<SearchAddressListItem> items = new ArrayList<>();

    public SearchAddressListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item across setItems calls.
        return position;
    }

    public SearchAddressListItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2), or
        // recycled views could be handed to the wrong kind of row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // PlacesListItem and KnownAddressListItem map to 0 and CurrentLocationListItem maps to 1;
        // anything else, including PoweredByGoogleListItem, falls through to 2.
        if (getListItem(position) instanceof BaseAddressListItem) {
            return 0;
        } else if (getListItem(position) instanceof CurrentLocationListItem) {
            return 1;
        }
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                return getAddressView(position, convertView, parent);
            case 1:
                return getCurrentLocationView(convertView, parent);
            case 2:
                return getPoweredByGoogleView(convertView, parent);
            default:
                return null;
        }
    }

    private View getAddressView(int position, View convertView, ViewGroup parent) {
        // A recycled view only comes back for the same view type, so when convertView is non-null
        // its tag is already an AddressViewHolder.
        if (convertView == null) {
            convertView = AddressViewHolder.inflateView(context, parent);
            convertView.setTag(new AddressViewHolder(convertView, context));
        }

        AddressViewHolder addressViewHolder = (AddressViewHolder) convertView.getTag();
        BaseAddressListItem addressListItem = (BaseAddressListItem) getListItem(position);
        // Rebinding on every call overwrites the text and icon left over from the row the view
        // showed before.
        addressViewHolder.bind(addressListItem.text, addressListItem.iconResId);
        return convertView;
    }

    private View getCurrentLocationView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_location, parent, false);
        }
        return convertView;
    }

    private View getPoweredByGoogleView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_places, parent, false);
        }
        // Disabling the view and dropping the click listener is applied both on reuse and on first
        // inflation.
        convertView.setEnabled(false);
        convertView.setOnClickListener(null);
        return convertView;
    }

    public void setItems(List<SearchAddressListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Notifying after the copy makes the list redraw with the new contents.
        notifyDataSetChanged();
    }

    public interface SearchAddressListItem {
        void accept(Visitor visitor);
    }

    /**
     * Holds the two-line text and icon resource that the address row shows; subclasses add the
     * data that identifies the place.
     */
    public abstract static class BaseAddressListItem extends BaseSearchListItem{

        public Pair<String, String> text;
        int iconResId;

        BaseAddressListItem(Pair<String, String> text, int iconResId) {
            this.text = text;
            this.iconResId = iconResId;
        }
    }

    public static class PlacesListItem extends BaseAddressListItem {

        /**
         * Set after construction by the data model, from the prediction's place id.
         */
        public String placeId;
        public GeoDataClient geoDataClient;

        public PlacesListItem(Pair<String, String> text, int iconResId, GeoDataClient geoDataClient) {
            super(text, iconResId);
            this.geoDataClient = geoDataClient;
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.visitPlace(this);
        }
    }

    public static class PoweredByGoogleListItem implements SearchAddressListItem {

        @Override
        public void accept(Visitor visitor) {
            // Nothing to visit.
        }
    }

    public abstract static class BaseSearchListItem implements SearchAddressListItem {
        public LatLng latLng;

        /**
         * This default does nothing, so any subclass that should reach the visitor must override
         * accept.
         */
        @Override
        public void accept(Visitor visitor) {
            // Nothing to visit.
        }
    }

    public static class CurrentLocationListItem extends BaseSearchListItem {

        public Location location;

        public CurrentLocationListItem(Location location) {
            this.location = location;
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.visitCurrentLocation(this);
        }
    }

    public static class KnownAddressListItem extends BaseAddressListItem {

        public Address address;

        public KnownAddressListItem(Pair<String, String> text, int iconResId, Address address) {
            super(text, iconResId);
            this.address = address;
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.visitKnownAddress(this);
        }
    }

    static class AddressViewHolder {
        @BindView(R.id.txt_address_one)
        TextView txtAddressOne;
        @BindView(R.id.txt_address_two)
        TextView txtAddressTwo;
        @BindView(R.id.img_address)
        ImageView imgAddress;

        private Context context;

        /**
         * Inflates without attaching to the parent, because the list adds the returned row itself.
         */
        public static View inflateView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_search_address, parent, false);
        }

        public AddressViewHolder(View view, Context context) {
            // The fields are bound before bind() can be called, and bind dereferences them.
            ButterKnife.bind(this, view);
            this.context = context;
        }

        public void bind(Pair<String, String> text, int iconResId) {
            // Picasso is given the drawable resource id and loads it into imgAddress, replacing
            // the previous row's icon.
            Picasso.with(context).load(iconResId).into(imgAddress);
            // first is the primary line and second the secondary line, matching how the data model
            // builds the pair.
            txtAddressOne.setText(text.first);
            txtAddressTwo.setText(text.second);
        }
    }
}
