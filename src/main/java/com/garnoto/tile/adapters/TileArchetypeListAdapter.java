/*
 * Lists archetype groups (view type 0) as headers and archetypes (view type 1) as rows with an
 * icon, and filters them by a search term. superArchetypes holds the full list, while
 * displayedArchetypes holds what the list shows and is replaced whenever the filter publishes. A
 * search keeps only archetypes whose display name or a tag starts with the term, ignoring case,
 * puts name matches before tag-only matches and appends the selected archetype at the end.
 * setSelectedArchetype must be called before archetype rows are drawn or any non-empty search
 * runs, since both read its id.
 */
package com.garnoto.tile.adapters;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.utils.PicassoDiskBacked;

import java.util.ArrayList;
import java.util.List;

public class TileArchetypeListAdapter extends BaseAdapter implements Filterable {

    private static final String TAG = TileArchetypeListAdapter.class.getName();

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final PicassoDiskBacked diskBackedPicasso;
    private final List<SuperArchetype> superArchetypes;

    private ArchetypeFilter filter;
    private Archetype selectedArchetype;
    private final List<SuperArchetype> displayedArchetypes;

    public TileArchetypeListAdapter(Context context, List<SuperArchetype> superArchetypes, PicassoDiskBacked diskBackedPicasso) {
        this.context = context;

        // A null list is treated as empty, so the adapter shows no rows.
        if (superArchetypes == null) {
            superArchetypes = new ArrayList<>();
        }
        this.superArchetypes = superArchetypes;

        displayedArchetypes = new ArrayList<>();
        // A separate list lets the filter clear and refill what is shown without losing the full
        // list.
        displayedArchetypes.addAll(superArchetypes);

        this.diskBackedPicasso = diskBackedPicasso;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return displayedArchetypes.size();
    }

    @Override
    public Object getItem(int i) {
        return displayedArchetypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids derive from the archetype id's hash, which keeps them stable across filtering as
        // hasStableIds promises; two ids with equal hashes give equal row ids.
        return displayedArchetypes.get(i).getId().hashCode();
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        int menuItemType;
        // The view type picks the layout, and ListView hands back only recycled views of the same
        // type, so the tag cast below matches the layout.
        menuItemType = getItemViewType(pos);

        switch (menuItemType) {
            case 0: {
                if (view == null) {
                    view = layoutInflater.inflate(2131493082, viewGroup, false);

                    holder = new ViewHolder();
                    holder.groupName = (TextView) view.findViewById(R.id.tv_group_name);
                    view.setTag(holder);
                }

                holder = (ViewHolder) view.getTag();
                holder.groupName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131165896));
                // Items of type 0 must be ArchetypeGroup instances for this cast to hold.
                ArchetypeGroup archetypeGroup = (ArchetypeGroup) getItem(pos);
                String groupName = archetypeGroup.display_name;
                holder.groupName.setText(groupName);
                break;
            }
            case 1: {
                if (view == null) {
                    view = layoutInflater.inflate(2131493081, viewGroup, false);

                    holder = new ViewHolder();
                    holder.nameText = (TextView) view.findViewById(R.id.manage_type_entry_name);
                    holder.iconView = (ImageView) view.findViewById(R.id.manage_type_entry_icon);
                    holder.loadingView = view.findViewById(R.id.manage_type_loading);
                    view.setTag(holder);
                }

                holder = (ViewHolder) view.getTag();
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131165896));

                Archetype current_archetype = (Archetype) getItem(pos);
                String name = current_archetype.display_name;
                holder.nameText.setText(name);

                // When loadBestImage returns null no load starts, and the loading view stays
                // visible.
                RequestCreator imageRequestor = diskBackedPicasso.loadBestImage(((Archetype) displayedArchetypes.get(pos)).icon);
                // The loading view is shown on every bind and hidden only when an image loads;
                // after an error it stays shown.
                holder.loadingView.setVisibility(View.VISIBLE);
                if (imageRequestor != null) {
                    final View loadingView = holder.loadingView;
                    imageRequestor.into(holder.iconView, new Callback() {

                        @Override
                        public void onError() {
                            // No cleanup necessary.
                        }

                        @Override
                        public void onSuccess() {
                            loadingView.setVisibility(View.GONE);
                        }
                    });
                }

                // Marks the row whose id equals the selected archetype's id and hides the marker
                // on every other row, including recycled ones.
                if (displayedArchetypes.get(pos).getId().equals(selectedArchetype.getId())) {
                    view.findViewById(R.id.current_archetype_view).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.current_archetype_view).setVisibility(View.GONE);
                }
                break;
            }
            default:
                // Any view type other than 0 or 1 yields no view.
                return null;
        }

        return view;
    }

    @Override
    public int getItemViewType(int pos) {
        return displayedArchetypes.get(pos).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the 0 and 1 values that getItemViewType returns.
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every search.
        if (filter == null) {
            filter = new ArchetypeFilter();
        }

        return filter;
    }

    public void setSelectedArchetype(Archetype archetype) {
        this.selectedArchetype = archetype;
    }

    private class ArchetypeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            FilterResults results = new FilterResults();

            if (filter == null || filter.length() == 0) {
                results.values = superArchetypes;
                results.count = superArchetypes.size();
            } else {
                // Upper-casing both sides makes the prefix match ignore case, so "ke" matches
                // "Keys".
                String matchTerm = filter.toString().toUpperCase();

                List<Archetype> exactMatches = new ArrayList<>();
                List<Archetype> fuzzyMatches = new ArrayList<>();
                for (SuperArchetype superArchetype : superArchetypes) {
                    if (superArchetype.getViewType() == 1) {
                        Archetype archetype = (Archetype) superArchetype;
                        // Skip the currently selected archetype
                        if (archetype.getId().equals(selectedArchetype.getId())) {
                            continue;
                        }

                        boolean matched = false;
                        // A display-name match goes into fuzzyMatches; since it is then already
                        // present, the check below keeps it out of exactMatches.
                        if (archetype.display_name.toUpperCase().startsWith(matchTerm)) {
                            MasterLog.v(TAG, "Matched " + archetype.display_name + " to " + matchTerm);
                            matched = true;

                            // Don't duplicate tags that show in the display name
                            if (!exactMatches.contains(archetype) && !fuzzyMatches.contains(archetype)) {
                                fuzzyMatches.add(archetype);
                            }
                        } else if (archetype.tags != null) {
                            // Tag matching stops at the first tag that starts with the term;
                            // archetypes matched only this way go into exactMatches.
                            for (String tag : archetype.tags) {
                                if (tag.toUpperCase().startsWith(matchTerm)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                        if (matched) {
                            // Don't duplicate tags that show in the display name
                            if (!exactMatches.contains(archetype) && !fuzzyMatches.contains(archetype)) {
                                exactMatches.add(archetype);
                            }
                        }
                    }
                }

                // Name matches come first and tag-only matches follow, each in source order: for
                // "ke", "Keys" (name) and "Bag" with tag "keychain" give [Keys, Bag].
                fuzzyMatches.addAll(exactMatches);
                results.values = fuzzyMatches;
                results.count = fuzzyMatches.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // The shown list is rebuilt from the results before the change is announced.
            displayedArchetypes.clear();
            // With ten archetypes and three matches, the list shows those three plus the selected
            // archetype, four rows; an empty term returns the full list, so nothing is appended.
            if (results.count > 0) {
                displayedArchetypes.addAll((List<SuperArchetype>) results.values);
                // Append the current archetype when the filter narrowed the list
                if (displayedArchetypes.size() < superArchetypes.size()) {
                    displayedArchetypes.add(selectedArchetype);
                }
            } else {
                // We show the current archetype if there's no list from the filter
                displayedArchetypes.add(selectedArchetype);
            }
            // Tells the list to redraw from the rebuilt displayedArchetypes.
            notifyDataSetChanged();
        }
    }

    /**
     * Header rows fill only groupName; archetype rows fill the other three fields.
     */
    protected static class ViewHolder {
        protected TextView groupName;
        protected TextView nameText;
        protected ImageView iconView;
        public View loadingView;
    }
}
