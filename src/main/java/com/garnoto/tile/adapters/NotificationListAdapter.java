/*
 * Feeds a RecyclerView with notifications, choosing one of three row layouts by notification type.
 * Each row shows read state, icon, text and elapsed time, and location notifications also get a
 * static map. The adapter keeps its own copy of the list and replaces it through DiffUtil in
 * updateNotifications. Clicks arrive through the view holders, inner classes that read the
 * adapter's list and delegates. Opening a row marks it read and logs analytics before showing the
 * tile; the positive and negative buttons send a response and animate the row into its answered
 * layout while touches on the list are blocked.
 */
package com.garnoto.tile.adapters;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.callbacks.NotificationDiffCallback;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.tables.Notification;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.TileStaticMapCard;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = NotificationListAdapter.class.getName();

    private Context context;

    private final RecyclerView recyclerView;
    /**
     * The adapter's own copy: the constructor and updateNotifications copy entries into it, so
     * later changes to the caller's list do not reach the adapter.
     */
    private List<Notification> notifications = new ArrayList<>();
    private final NotificationCenterDelegate notificationCenterDelegate;
    private AnalyticsDelegate analyticsDelegate;
    private DateProvider dateProvider;
    private AutoTransition transition;
    TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    public NotificationListAdapter(Context context, List<Notification> notifications,
                                   RecyclerView recyclerView, NotificationCenterDelegate notificationCenterDelegate,
                                   AnalyticsDelegate analyticsDelegate, TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                   DateProvider dateProvider) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.dateProvider = dateProvider;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.notifications.addAll(notifications);


        // Built once and shared by both response buttons, with a 100 ms duration and a listener
        // that blocks touches on recyclerView while it runs.
        transition = new AutoTransition();
        transition.setInterpolator(new FastOutSlowInInterpolator());
        transition.addListener(new InterceptingTransition(recyclerView));
        transition.setDuration(100);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from Notification.hashCode rather than from the position.
        return notifications.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        Notification note = notifications.get(position);
        // Type 2 gets a map plus response buttons, type 1 a map only, and the two explicit cases
        // before default and any unknown type fall back to 0, the plain row. For example,
        // YOU_FOUND_YOUR_TILE gives 1 and a map without buttons.
        switch (note.type) {
            case "COMMUNITY_FOUND_YOUR_TILE":
            case "YOUR_TILE_HAS_MOVED":
                return 2;
            case "YOU_FOUND_YOUR_TILE":
                return 1;
            case "SOMEBODY_THANKED_YOU":
            case "A_TILE_WAS_SHARED":
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The numbers match getItemViewType; an unexpected type falls back to the simple layout.
        switch (type) {
            case 2:
                return new MapButtonNotificationViewHolder(inflater.inflate(2130903188, parent, false));
            case 1:
                return new MapNotificationViewHolder(inflater.inflate(2130903189, parent, false));
            case 0:
            default:
                return new SimpleNotificationViewHolder(inflater.inflate(2130903192, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Notification note = notifications.get(position);
        // The casts rely on onCreateViewHolder having built the holder class that matches this
        // same view type.
        switch (holder.getItemViewType()) {
            case 1:
                bindMapHolder((MapNotificationViewHolder) holder, note);
                break;
            case 2:
                bindMapButtonHolder((MapButtonNotificationViewHolder) holder, note);
                break;
            case 0:
            default:
                bindSimpleHolder((SimpleNotificationViewHolder) holder, note);
                break;
        }
    }

    private void bindMapButtonHolder(MapButtonNotificationViewHolder h, Notification note) {
        // Binds the shared map and simple parts first, then sets buttons and map placement from
        // note.state.
        bindMapHolder(h, note);
        // Applies italic on top of the current typeface on every bind.
        h.btnResponse.setTypeface(h.btnResponse.getTypeface(), Typeface.ITALIC);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.mapFrame.getLayoutParams();
        // Every branch sets each view it may have changed, because a recycled holder can carry
        // visibility and a BELOW rule from another notification; addRule with BELOW overwrites the
        // earlier anchor. A null, empty or NONE state shows both buttons with the map under the
        // negative one. THANKED shows the response text with the map under it. Any other state
        // hides all three views and puts the map under the time.
        if (TextUtils.isEmpty(note.state) || "NONE".equals(note.state)) {
            params.addRule(RelativeLayout.BELOW, R.id.btn_negative);
            h.btnNegative.setText(2131231186);
            h.btnPositive.setText(2131231280);
            h.btnNegative.setVisibility(View.VISIBLE);
            h.btnPositive.setVisibility(View.VISIBLE);
            h.btnResponse.setVisibility(View.GONE);
        } else {
            if ("THANKED".equals(note.state)) {
                params.addRule(RelativeLayout.BELOW, R.id.btn_response);
                h.btnResponse.setText(2131231433);
                h.btnResponse.setVisibility(View.VISIBLE);
            } else {
                params.addRule(RelativeLayout.BELOW, R.id.tv_note_time);
                h.btnResponse.setVisibility(View.GONE);
            }
            h.btnNegative.setVisibility(View.GONE);
            h.btnPositive.setVisibility(View.GONE);
        }
        // Reassigning the params makes the view request a new layout, so the changed rule takes
        // effect.
        h.mapFrame.setLayoutParams(params);
    }

    private void bindMapHolder(MapNotificationViewHolder h, Notification note) {
        bindSimpleHolder(h, note);
        // latitude, longitude and h_accuracy are unboxed here, so every notification bound with a
        // map must have all three set. The zoom is derived from latitude and horizontal accuracy
        // with the same 0.45833334 factor that is passed to showLocation.
        int zoom = MapUtils.calculateZoomLevel(note.latitude.floatValue(), note.h_accuracy.floatValue(), 640, 0.45833334f);
        h.mapFrame.showLocation(note.latitude.floatValue(), note.longitude.floatValue(), .45833334f, zoom);
    }

    private void bindSimpleHolder(SimpleNotificationViewHolder h, Notification note) {
        // Read and unread rows get different background colours; trackNotificationView animates
        // away from the unread colour when a row is first opened.
        if (note.read) {
            h.notificationContainer.setBackgroundColor(ViewUtils.getColor(context, 2131689515));
        } else {
            h.notificationContainer.setBackgroundColor(ViewUtils.getColor(context, 2131689753));
        }

        // Thank-you notifications use a fixed icon. Others load the archetype's icon through
        // PicassoDiskBacked, and a null request falls back to a default drawable.
        if ("SOMEBODY_THANKED_YOU".equals(note.type)) {
            h.notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, 2130837829));
        } else {
            // context must be a MainActivity, here and in the click handlers, because its
            // delegates and date provider are reached through a cast.
            MediaResource mediaResource = ((MainActivity) context).getArchetypeDelegate().getIconForArchetype(note.archetype_code);
            RequestCreator requestCreator = PicassoDiskBacked.load(context, mediaResource);
            if (requestCreator != null) {
                requestCreator.into(h.notificationIcon);
            }
            else {
                h.notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, 2130837771));
            }
        }
        h.notificationTitle.setText(note.body);
        // The elapsed-time label uses the activity's date provider, while trackNotificationView
        // uses the adapter's own dateProvider field.
        h.notificationTime.setText(GeneralUtils.formatTimeAgo(context, ((MainActivity) context).getDateProvider().getCurrentTimeMillis(), note.timestamp.longValue()));
    }

    public void updateNotifications(final List<Notification> updatedTiles) {
        // The old list is copied before clear and addAll, so the diff compares the previous
        // contents with the new ones. The diff is dispatched only after the list is replaced, so
        // the notified positions match what getItemCount and onBindViewHolder then see.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NotificationDiffCallback(new ArrayList<>(notifications), updatedTiles));
        notifications.clear();
        notifications.addAll(updatedTiles);
        result.dispatchUpdatesTo(this);
    }

    private void openTileFromMap(View c, int p) {
        handleNotificationClick(c, p, true);
    }

    private void openTileFromCard(View c, int p) {
        handleNotificationClick(c, p, false);
    }

    /**
     * Logging and marking read happen before the tile lookup, so they occur even when the tile is
     * missing or hidden. Only a found, visible tile is opened, on the map or in its details
     * screen.
     */
    private void handleNotificationClick(View c, int p, boolean fromMap) {
        Notification n = notifications.get(p);
        trackNotificationView(n, c);
        Tile t = ((MainActivity) context).getTilesDelegate().getTileById(n.tile_uuid);
        if (t != null && t.isVisible()) {
            if (fromMap) {
                ((MainActivity) context).showTileOnMap("", "Notification Center Screen", t.getTileUuid());
            } else {
                ((MainActivity) context).showTileDetails(t.getTileUuid());
            }
        }
    }

    private void trackNotificationView(Notification n, View c) {
        // acted is true only for a notification that is still unread at this moment, so reopening
        // a read notification logs acted as false.
        boolean acted = false;
        if (!n.read) {
            acted = true;
            // The read flag is sent through the delegate with a no-op listener, and the clicked
            // view's background is animated away from the unread colour.
            notificationCenterDelegate.markNotificationRead(n.uuid, new GenericCallListener.Stub());
            ViewUtils.animateBackgroundColor(context, c, 2131689753, 2131689763);
        }

        // Elapsed time runs from the notification's timestamp to now; it goes to both analytics
        // delegates along with the type and the acted flag.
        long seenTime = GeneralUtils.getElapsedTime(n.timestamp.longValue(), this.dateProvider.getCurrentTimeMillis());
        this.analyticsDelegate.logNotificationOpened(n.type, acted, seenTime);
        this.tileEventAnalyticsDelegate.logNotificationOpened(n.type, acted, seenTime);
    }

    /**
     * Blocks touch input on the given view while a transition runs: the listener consumes every
     * event by returning true, and end or cancel removes it. Pause and resume leave the blocker in
     * place.
     */
    private static class InterceptingTransition implements Transition.TransitionListener {
        View.OnTouchListener touchBlocker = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        };

        private View view;

        InterceptingTransition(View v) {
            view = v;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            view.setOnTouchListener(touchBlocker);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            view.setOnTouchListener(null);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            view.setOnTouchListener(null);
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }

    /**
     * Each subclass constructor runs its own injector after the parent constructor has run the
     * parent's. Those injectors also call their parent injectors, so the shared fields are looked
     * up again at each level.
     */
    class SimpleNotificationViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout notificationContainer;

        ImageView notificationIcon;

        TextView notificationTitle;

        TextView notificationTime;

        SimpleNotificationViewHolder(View v) {
            super(v);
            new NotificationListAdapter$SimpleNotificationViewHolder$$ViewInjector<SimpleNotificationViewHolder>().inject(this, v);
        }

        void onNotificationClicked(View c) {
            int p = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or its data
            // awaits an update; such clicks are ignored.
            if (p != RecyclerView.NO_POSITION) {
                openTileFromCard(c, p);
            }
        }
    }

    class MapNotificationViewHolder extends SimpleNotificationViewHolder {

        TileStaticMapCard mapFrame;

        MapNotificationViewHolder(View v) {
            super(v);
            new NotificationListAdapter$MapNotificationViewHolder$$ViewInjector<MapNotificationViewHolder>().inject(this, v);
        }

        public void onMapClicked() {
            int p = getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                // Passes the container rather than the map as the view to animate, so the
                // read-state colour change lands on the row background.
                openTileFromMap(notificationContainer, p);
            }
        }
    }

    class MapButtonNotificationViewHolder extends MapNotificationViewHolder {

        TextView btnResponse;

        TextView btnPositive;

        TextView btnNegative;

        MapButtonNotificationViewHolder(View v) {
            super(v);
            new NotificationListAdapter$MapButtonNotificationViewHolder$$ViewInjector<MapButtonNotificationViewHolder>().inject(this, v);
        }

        void onPositiveButtonClick() {
            int p = getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                Notification n = (notifications.get(p));
                analyticsDelegate.logNotificationPositiveResponse("Notification Center Screen");
                tileEventAnalyticsDelegate.logNotificationPositiveResponse("notification_center");
                trackNotificationView(n, this.notificationContainer);
                // Logs to both analytics delegates, marks the row opened, and sends the positive
                // response, which includes found_by_client_uuid.
                notificationCenterDelegate.sendPositiveResponse(n.uuid, n.tile_uuid, n.found_by_client_uuid, new GenericCallListener.Stub());

                // beginDelayedTransition must come before the visibility and layout changes, so
                // the transition captures the starting state and animates to the layout that bind
                // gives a THANKED notification. Touches on the list stay blocked until it ends.
                TransitionManager.beginDelayedTransition(recyclerView, transition);
                btnResponse.setText(2131231433);
                btnResponse.setVisibility(View.VISIBLE);
                btnPositive.setVisibility(View.GONE);
                btnNegative.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapFrame.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.btn_response);
                mapFrame.setLayoutParams(params);
            }
        }

        void onNegativeButtonClick() {
            int p = getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                Notification n = (notifications.get(p));
                analyticsDelegate.logNotificationNegativeResponse("Notification Center Screen");
                tileEventAnalyticsDelegate.logNotificationNegativeResponse("notification_center");
                trackNotificationView(n, this.notificationContainer);
                // Unlike the positive response, this call sends no found_by_client_uuid.
                notificationCenterDelegate.sendNegativeResponse(n.uuid, n.tile_uuid, new GenericCallListener.Stub());

                // Ends in the layout that bind uses for a state other than NONE or THANKED: no
                // buttons or response, and the map under the time.
                TransitionManager.beginDelayedTransition(recyclerView, transition);
                btnResponse.setVisibility(View.GONE);
                btnPositive.setVisibility(View.GONE);
                btnNegative.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mapFrame.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.tv_note_time);
                mapFrame.setLayoutParams(params);
            }
        }
    }
}
