/*
 * Supplies rows for an address search list and picks one of four layouts by item class: an address
 * row with an icon and two text lines, a current-location row, a tip row, and a disabled Google
 * attribution row. Items also accept a LatLngVisitor and hand it a SearchItem holding a LatLng.
 * Stored addresses and locations do this directly; Places items do it after an asynchronous lookup
 * by place id. Tip and attribution items ignore the visitor.
 */
package com.garnoto.tile.searchaddress;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.garnoto.tile.R;
import com.garnoto.tile.searchaddress.listeners.SearchItem;
import com.garnoto.tile.searchaddress.visitor.LatLngVisitor;

import app.callbacks.MultiCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressListAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Read by getCount, getItem and getView; nothing in this class adds to it, so owners fill it
     * through this public field.
     */
    public final ArrayList<SearchAddressListItem> items = new ArrayList<>();

    public SearchAddressListAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public final SearchAddressListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // getItemViewType returns values from 0 to 3, and ListView requires each type to be below
        // this count.
        return 4;
    }

    @Override
    public final int getItemViewType(int position) {
        SearchAddressListItem item = getItem(position);
        // Known-address and Places items both extend BaseAddressListItem, so both get type 0 and
        // share one layout. Any class not matched, such as PoweredByGoogleListItem, falls through
        // to type 2.
        if (item instanceof BaseAddressListItem) {
            return 0;
        } else if (item instanceof CurrentLocationListItem) {
            return 1;
        } else if (item instanceof TipListItem) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The type decides both the layout and the cast below; ListView recycles by type, so any
        // convertView passed in came from the same case.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                View addressView = convertView;
                // Only a freshly inflated row gets a holder tag; a recycled row keeps the tag set
                // when it was created.
                if (addressView == null) {
                    addressView = LayoutInflater.from(context).inflate(
                            R.layout.item_address, parent, false);
                    addressView.setTag(new AddressViewHolder(addressView));
                }

                AddressViewHolder holder = (AddressViewHolder) addressView.getTag();

                BaseAddressListItem addressItem = (BaseAddressListItem) getItem(position);
                Pair<String, String> addressLines = addressItem.addressLines;

                holder.imgAddress.setImageResource(addressItem.iconRes);
                holder.txtAddressOne.setText(addressLines.first);
                holder.txtAddressTwo.setText(addressLines.second);
                return addressView;

            case 1:
                View currentLocationView = convertView;
                if (currentLocationView == null) {
                    currentLocationView = LayoutInflater.from(context).inflate(
                            R.layout.item_current_location, parent, false);

                }
                return currentLocationView;

            case 2:
                View poweredByGoogleView = convertView;
                if (poweredByGoogleView == null) {
                    poweredByGoogleView = LayoutInflater.from(context).inflate(
                            R.layout.item_google_powered, parent, false);
                }
                // Applied on every call, recycled or not, so the attribution row never reacts to
                // taps.
                poweredByGoogleView.setEnabled(false);
                poweredByGoogleView.setOnClickListener(null);
                return poweredByGoogleView;

            case 3:
                View tipView = convertView;
                if (tipView == null) {
                    tipView = LayoutInflater.from(context).inflate(
                            R.layout.item_search_address_tip_view, parent, false);
                }
                TipListItem tipItem = (TipListItem) getItem(position);
                // This row keeps no holder, so the text view is looked up again on each bind.
                TextView txtTip = tipView.findViewById(R.id.txt_tip);
                txtTip.setText(tipItem.text);
                return tipView;

            default:
                return null;
        }
    }

    public static class AddressViewHolder {
        @BindView(R.id.text_address_one)
        TextView txtAddressOne;

        @BindView(R.id.text_address_two)
        TextView txtAddressTwo;

        @BindView(R.id.img_address)
        ImageView imgAddress;

        /**
         * Field lookup goes through the generated binding class, so a missing id throws during
         * construction.
         */
        public AddressViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface SearchAddressListItem {

        /**
         * The default does nothing, so tip and attribution items never call the visitor's
         * listener.
         */
        default void accept(LatLngVisitor latLngVisitor) {
        }
    }

    public abstract static class BaseSearchListItem implements SearchAddressListItem {

    }

    public static class KnownAddressListItem extends BaseAddressListItem {

        public final Address address;

        public KnownAddressListItem(Pair<String, String> addressLines, Address address) {
            super(addressLines, R.drawable.ic_history);
            this.address = address;
        }

        @Override
        public final void accept(LatLngVisitor latLngVisitor) {
            // Answers synchronously with a SearchItem whose first argument is null and whose
            // position comes from the stored Address.
            latLngVisitor.listener.onItemReady(new SearchItem(null, new LatLng(address.getLatitude(), address.getLongitude())));
        }
    }

    public static class CurrentLocationListItem extends BaseSearchListItem {

        public final Location location;

        public CurrentLocationListItem(Location location) {
            this.location = location;
        }

        @Override
        public final void accept(LatLngVisitor latLngVisitor) {
            // Gives the same synchronous answer as KnownAddressListItem, built from the Location
            // captured at construction.
            latLngVisitor.listener.onItemReady(new SearchItem(null, new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public static class PlacesListItem extends BaseAddressListItem {

        /**
         * Neither set by the constructor nor final. accept passes it into the request, so it must
         * be assigned before the item is visited.
         */
        public String placeId;
        public final PlacesClient placesClient;

        public PlacesListItem(Pair<String, String> addressLines, PlacesClient placesClient) {
            super(addressLines, R.drawable.ic_location);
            this.placesClient = placesClient;
        }

        @Override
        public final void accept(LatLngVisitor latLngVisitor) {
            // Requests only the address and coordinates, so the fetched Place carries just those
            // two fields.
            FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(
                    placeId,
                    List.of(Place.Field.ADDRESS, Place.Field.LAT_LNG)
            ).build();

            // The visitor is not called here. The completion listener wraps it and runs when the
            // fetch task finishes, which is after accept returns.
            this.placesClient.fetchPlace(placeRequest).addOnCompleteListener(
                    (OnCompleteListener) new MultiCallbackAdapter(latLngVisitor, 24));
        }
    }

    public abstract static class BaseAddressListItem extends BaseSearchListItem {
        /**
         * getView puts first on the upper text line and second on the lower one.
         */
        public final Pair<String, String> addressLines;
        /**
         * Drawable resource id: the history icon for known addresses, the location pin for Places
         * results.
         */
        public final int iconRes;

        public BaseAddressListItem(Pair<String, String> addressLines, int iconRes) {
            this.addressLines = addressLines;
            this.iconRes = iconRes;
        }
    }

    public static class PoweredByGoogleListItem implements SearchAddressListItem {
    }

    public static class TipListItem implements SearchAddressListItem {

        public final String text;

        public TipListItem(String text) {
            this.text = text;
        }
    }
}
