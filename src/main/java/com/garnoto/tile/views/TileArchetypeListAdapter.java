/*
 * Backs a list of archetypes mixed with section headers and narrows it by a typed prefix. The full
 * list is kept as given, while visibleItems holds the rows actually shown. Every count, item, id
 * and view method reads only visibleItems, and the filter replaces its contents and notifies the
 * list. Filtering matches display names or tags by case-insensitive prefix, leaves out headers and
 * the selected archetype, then adds the selected archetype back at the end. selectedArchetype must
 * be assigned before filtering or binding any item row, since both compare against its code.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.imageloader.CoilImageRequester;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.garnoto.tile.utils.imageloader.ImageRequester;
import com.pelsaza.android.data.table.Archetype;
import com.pelsaza.android.data.table.MediaResource;
import com.pelsaza.android.data.table.SuperArchetype;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TileArchetypeListAdapter extends BaseAdapter implements Filterable {

    /**
     * Stored as passed in, not copied. Filtering reads it on every run, so changes to this list
     * reach the shown rows only after the next filter pass.
     */
    public final List<SuperArchetype> archetypes;
    public final Context context;
    public final LayoutInflater inflater;
    public final ImageBackend imageBackend;

    public ArchetypeFilter filter;
    public Archetype selectedArchetype;
    /**
     * Starts as a copy of the whole list; only publishResults replaces its contents afterwards.
     */
    public final ArrayList<SuperArchetype> visibleItems;

    public TileArchetypeListAdapter(FragmentActivity context, List<SuperArchetype> archetypes,
                             ImageBackend imageBackend) {
        this.context = context;
        // A null list is treated as empty, so the adapter starts with zero rows instead of
        // failing.
        if (archetypes == null) {
            archetypes = new ArrayList<>();
        }
        this.archetypes = archetypes;
        visibleItems = new ArrayList<>();
        visibleItems.addAll(archetypes);
        this.imageBackend = imageBackend;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a header row and type 1 an archetype row, the only values getView handles.
        // getViewTypeCount returns 2 to match, so a recycled view is only handed back for a row of
        // the same type.
        return visibleItems.get(position).getViewType();
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getCount() {
        return visibleItems.size();
    }

    @Override
    public final Filter getFilter() {
        // Created on first request and reused after that, so every caller shares one filter.
        if (filter == null) {
            filter = new ArchetypeFilter();
        }
        return filter;
    }

    public class ArchetypeFilter extends Filter {
        /**
         * The results of the filtering operation
         *
         * @param constraint The constraint used to filter the data
         * @return {@link FilterResults} with values
         */
        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // performFiltering runs on the Filter's worker thread and publishResults on the UI
            // thread. A null or empty constraint returns the full list, headers included.
            if (constraint != null && constraint.length() != 0) {
                String typeFilter = constraint.toString()
                        .toUpperCase();
                // results1 collects tag matches and results2 collects name matches; joining them
                // later puts all name matches before all tag matches.
                List<SuperArchetype> results1 = new ArrayList<>();
                List<SuperArchetype> results2 = new ArrayList<>();
                Archetype t;
                for (SuperArchetype sArchetype : archetypes) {
                    // Only archetype rows are tested, so header rows never appear in a filtered
                    // result.
                    if (sArchetype.getViewType() == 1) {
                        t = (Archetype) sArchetype;
                        // The selected archetype is skipped here and added back in publishResults.
                        if (t.getCode().equals(selectedArchetype.getCode())) {
                            continue;
                        }
                        if (t.getDisplayName().toUpperCase().startsWith(typeFilter)) {
                            Timber.d("Matched " + t.getDisplayName() + " to " + typeFilter);
                            if (!results1.contains(t) && !results2.contains(t))
                                results2.add(t);
                        } else if (t.getTags() != null) {
                            // check tags
                            for (String tag : t.getTags()) {
                                // The loop stops at the first matching tag, so an archetype enters
                                // the results once however many of its tags match.
                                if (tag.toUpperCase().startsWith(typeFilter)) {
                                    if (!results1.contains(t) && !results2.contains(t))
                                        results1.add(t);
                                    break;
                                }
                            }
                        }
                    }
                }
                // For "ca", an archetype named "Camera" and one named "Wallet" tagged "card" give
                // [Camera, Wallet]: name matches first, then tag matches, each group in list
                // order.
                results2.addAll(results1);
                results.values = results2;
                results.count = results2.size();
            } else {
                results.values = archetypes;
                results.count = archetypes.size();
            }
            return results;
        }

        /**
         * Notify about filtered list to ui
         *
         * @param constraint text
         * @param results    filtered result
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            visibleItems.clear();
            // With no matches, the only row left is the selected archetype.
            if (results.count > 0) {
                visibleItems.addAll((List<SuperArchetype>) results.values);
                // Verify that we have not removed the currently selected tile type
                if (visibleItems.size() < archetypes.size()) {
                    visibleItems.add(selectedArchetype);
                }
            } else {
                // we have no matches so just add the currently selected tile type
                visibleItems.add(selectedArchetype);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public final boolean hasStableIds() {
        // Ids come from the row's code hash in getItemId, so a row keeps its id as filtering moves
        // it to another position.
        return true;
    }

    @Override
    public final long getItemId(int position) {
        return visibleItems.get(position)
                .getCode()
                .hashCode();
    }

    @Override
    public final Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        switch (visibleItems.get(position)
                .getViewType()) {
            case 0:
                // A given convertView has the same type as this row, since getItemViewType
                // separates headers from items, so its tag is a holder made for this layout.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.item_tile_archetype_header, parent, false);
                    ViewHolder holder = new ViewHolder();
                    holder.separatorText = (TextView) view.findViewById(R.id.archetype_separator);
                    view.setTag(holder);
                } else {
                    view = convertView;
                }
                ViewHolder holder = (ViewHolder) view.getTag();
                // getDimension returns pixels, hence the pixel unit. The size is applied on every
                // bind, recycled rows included.
                holder.separatorText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimension(R.dimen.tile_text_medium_size));
                holder.separatorText.setText(visibleItems.get(position).getDisplayName());
                break;
            case 1:
                if (convertView == null) {
                    view = inflater.inflate(R.layout.item_tile_archetype, parent, false);
                    // A header holder fills only separatorText; an item holder fills the other
                    // three fields.
                    holder = new ViewHolder();
                    holder.titleText = (TextView) view.findViewById(R.id.tile_archetype);
                    holder.iconImage = (ImageView) view.findViewById(R.id.tile_archetype_image);
                    holder.progressBar = view.findViewById(R.id.tile_type_waiting_progress_bar);
                    view.setTag(holder);
                } else {
                    view = convertView;
                }

                final ViewHolder itemHolder = (ViewHolder) view.getTag();
                itemHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimension(R.dimen.tile_text_medium_size));
                itemHolder.titleText.setText(((Archetype) visibleItems.get(position))
                        .getDisplayName());
                MediaResource mediaIcon = ((Archetype) visibleItems.get(position)).getIcon();
                CoilImageRequester imageRequester = imageBackend.requestMedia(mediaIcon);
                // The bar is shown on every bind and hidden only when the load succeeds. On error,
                // or when no requester is returned, it stays visible.
                itemHolder.progressBar.setVisibility(View.VISIBLE);
                if (imageRequester != null) {
                    imageRequester.into(itemHolder.iconImage, new ImageRequester.ImageLoadListener() {
                        @Override
                        public void onSuccess() {
                            itemHolder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {}
                    });
                }

                // Only the selected archetype's row shows the chevron. The else branch hides it
                // again on recycled views that showed it before.
                if (visibleItems.get(position)
                        .getCode()
                        .equals(selectedArchetype.getCode())) {
                    view.findViewById(R.id.other_chevron)
                            .setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.other_chevron)
                            .setVisibility(View.GONE);
                }
                break;
            default:
                // Any view type other than 0 or 1 yields no view.
                return null;
        }
        return view;
    }

    /**
     * One holder class serves both row types, and each type leaves the other type's fields null.
     */
    public static class ViewHolder {
        public TextView separatorText;
        public TextView titleText;
        public ImageView iconImage;
        public View progressBar;
    }
}
