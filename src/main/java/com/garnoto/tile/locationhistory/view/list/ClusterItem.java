/*
 * A history row for one cluster of positions. The constructor builds a Location from the cluster's
 * latitude, longitude and precision and asks the trusted place manager for a matching place, so
 * the lookup happens once rather than on each bind. On bind, the row shows the place's localized
 * type name when there is one. Otherwise it asks the geocoder for an address after a delay and
 * fills the text from its callbacks. A matching home, work or school place also replaces the dot
 * icon, and a click hands the cluster to the selection listener.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoto.tile.R;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.locationhistory.LocationHistoryHelper;
import com.garnoto.tile.locationhistory.clustering.ClusterV1;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.utils.DateFormatter;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.pelsaza.android.data.table.TrustedPlace;

import adapters.CallbackAdapter;
import timber.log.Timber;

public class ClusterItem extends BaseClusterItem {

    public final OnClusterSelectListener selectListener;
    public final GeocoderDelegate geocoder;

    public final ClusterV1 cluster;
    public final TrustedPlace trustedPlace;
    public final LocationHistoryHelper locationHelper;

    public ClusterItem(HistoryAdapterV1 adapter, ClusterV1 cluster, boolean mostRecent, boolean showDate, GeocoderDelegate geocoder, TrustedPlaceManager trustedPlaceManager, DateFormatter dateFormatter, OnClusterSelectListener selectListener, LocationHistoryHelper locationHelper) {
        // The row's timestamp, which feeds its date label, is the cluster's start time.
        super(showDate, adapter, dateFormatter, mostRecent, cluster.getStartTime());
        this.geocoder = geocoder;
        this.selectListener = selectListener;
        this.cluster = cluster;
        this.locationHelper = locationHelper;

        Location location = new Location("");
        location.setLatitude(cluster.latitude);
        location.setLongitude(cluster.longitude);
        location.setAccuracy(cluster.precision);
        // Null when no trusted place matches; bindViewHolder and updateIcon then fall back to the
        // geocoded address and the base icon.
        this.trustedPlace = trustedPlaceManager.getTrustedPlace(location);
    }

    @Override
	public final boolean isSameItem(RvItem item) {
		if (item instanceof ClusterItem) {
			ClusterV1 itemCluster = ((ClusterItem) item).cluster;
			// Identity comparison: rows built from equal but separate cluster objects do not count
			// as the same item.
			return cluster == itemCluster;
		}
		return false;
	}

	@Override
	public final void bindViewHolder(ViewHolder viewHolder) {
		ViewHolder holder = (ViewHolder) viewHolder;
		super.bindView(holder);

        // Try load address as location from trusted places
        boolean addressIsSet = false;
        if (trustedPlace!=null) {
            String placeName = com.garnoto.tile.trustedplace.TrustedPlaceHelper.getLocalizedType(holder.itemView.getContext(), trustedPlace.getType());
            // An empty localized name falls through to the geocoder path below, just as a missing
            // trusted place does.
            if (!TextUtils.isEmpty(placeName)) {
                holder.txtLocation.setText(placeName);
                addressIsSet = true;
            }
        }

        if (!addressIsSet) {
            // Try load address from geocoder
            GeoTarget geoTarget = new GeoTarget() {

                @Override
                public final void onStarted() {
                    String address = holder.txtLocation.getResources().getString(R.string.view_on_map_lower_case);
                    Timber.d("onAddressLoadFailed()"+address);
                    holder.txtLocation.setText(address);
                }

                @Override
                public final void onAddressResolved(Address address) {
                    String formattedAddress = locationHelper.formatAddress(address);
                    holder.txtLocation.setText(formattedAddress);
                }

                @Override
                public final void onFinished() {
                    String latAndLng = cluster.latitude+", "+cluster.longitude;
                    Timber.d("onAddressLoading()"+latAndLng);
                    holder.txtLocation.showLoading();
                }
            };
            holder.clusterGeo = new CallbackAdapter(0, this, geoTarget);
            // Requests the address of the cluster's coordinates with a delay of 250. The callbacks
            // above set the row text as the request moves on, and a resolved address is formatted
            // by the location helper.
            geocoder.requestAddressDelayed(cluster.latitude, cluster.longitude, 250, geoTarget);
        }
	}

	@Override
	public final boolean isSameContent(RvItem item) {
		if (item instanceof ClusterItem) {
			ClusterItem clusterItem = (ClusterItem) item;
			ClusterV1 itemCluster = clusterItem.cluster;
			// Coordinates are compared as exact doubles. Content counts as the same only when
			// position, start time and showDate all match, so a row whose date label toggles
			// counts as changed.
			if (itemCluster.latitude == cluster.latitude && itemCluster.longitude == cluster.longitude) {
				if (itemCluster.getStartTime() != cluster.getStartTime()) return false;
				return clusterItem.showDate == showDate;
			}
		}
		return false;
	}

	@Override
	public final void updateIcon(ViewHolder holder) {
		// With no trusted place, or one that is not home, work or school, the base class picks the
		// most-recent or dot icon.
		if (trustedPlace==null) super.updateIcon(holder);
		else if (com.garnoto.tile.trustedplace.TrustedPlaceHelper.isAtHome(trustedPlace.getType())) {
            holder.ivIcon.setImageResource(R.drawable.ic_home);
            ImageViewCompat.setImageTintList(holder.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.ivIcon.getContext(), R.color.black)));
        }
		else if (com.garnoto.tile.trustedplace.TrustedPlaceHelper.isAtWork(trustedPlace.getType())) {
            holder.ivIcon.setImageResource(R.drawable.ic_work);
            ImageViewCompat.setImageTintList(holder.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.ivIcon.getContext(), R.color.black)));
        }
        else if (com.garnoto.tile.trustedplace.TrustedPlaceHelper.isAtSchool(trustedPlace.getType())) {
            holder.ivIcon.setImageResource(R.drawable.ic_school);
            ImageViewCompat.setImageTintList(holder.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.ivIcon.getContext(), R.color.black)));
        }
		else super.updateIcon(holder);
	}

	@Override
	public final int getViewType() {
		// View type 1 makes the adapter build the shared cluster row holder.
		return 1;
	}

	@Override
	public final void onClick(View v) {
		// Hands the listener the cluster object itself, not the row position.
		selectListener.onClusterSelected(cluster);
	}
}
