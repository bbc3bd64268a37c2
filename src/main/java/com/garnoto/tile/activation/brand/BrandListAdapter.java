/*
 * Supplies a list view with brand rows and section header rows held in one mixed list. setBrands
 * replaces the whole list with brands and notifies the view, and addSectionHeader then inserts a
 * single header after the first entry. getView picks a row builder by item type, and each builder
 * reuses a recycled view through the holder kept in that view's tag.
 */
package com.garnoto.tile.activation.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.ProductItemView;

import java.util.ArrayList;
import java.util.List;

public class BrandListAdapter extends BaseAdapter {

    private Context context;
    private List<BrandListItem> items = new ArrayList<>();

    public BrandListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Marker type that lets brands and headers share one list; getItemViewType treats anything
     * that is not a Brand as a header.
     */
    public interface BrandListItem {}

    public static class SectionHeader implements BrandListItem {

        public String title;

        public SectionHeader(String title) {
            this.title = title;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, 0 for brands and 1 for headers, make the list recycle a row only into a
        // row of the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end give a null item, which also maps to type 1.
        return getItemAt(position) instanceof Brand ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be tapped or selected.
        return !(getItemAt(position) instanceof SectionHeader);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public BrandListItem getItemAt(int position) {
        // Positions at or past the end return null rather than throwing, so callers can pass a
        // footer position; a negative position still throws.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemViewType(position) == 0 ? getBrandView(position, convertView, parent)
                : getHeaderView(position, convertView, parent);
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = HeaderViewHolder.createView(context, parent);
            convertView.setTag(new HeaderViewHolder(convertView));
        }
        HeaderViewHolder holder = (HeaderViewHolder) convertView.getTag();
        holder.bind((SectionHeader) getItemAt(position));
        return convertView;
    }

    private View getBrandView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = BrandViewHolder.createView(context, parent);
            convertView.setTag(new BrandViewHolder(convertView));
        }
        BrandViewHolder holder = (BrandViewHolder) convertView.getTag();
        holder.bind((Brand) getItemAt(position));
        return convertView;
    }

    /**
     * The list is cleared before copying, so any header added earlier is dropped and must be added
     * again after each call.
     */
    public void setBrands(List<Brand> brands) {
        items.clear();
        List<BrandListItem> newList = new ArrayList<>();
        for (Brand brand: brands) {
            newList.add(brand);
        }
        items.addAll(newList);
        notifyDataSetChanged();
    }

    public void addSectionHeader() {
        // The header lands at index 1, after the first brand: for brands A, B, C the list becomes
        // A, header, B, C. Unlike setBrands, this sends no change notification.
        if (items.size() > 0)
            items.add(1, new SectionHeader(context.getString(2131821583)));
    }

    static class BrandViewHolder {

        @BindView(R.id.product_item_view) ProductItemView productItemView;

        public static View createView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(2131493073, parent, false);
        }

        public BrandViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(Brand brand) {
            productItemView.setProductName(brand.display_name);
            productItemView.setProductDescription(brand.description);
            productItemView.setProductIcon(brand.icon);
        }
    }

    static class HeaderViewHolder {

        @BindView(R.id.txt_section_header) AutoFitFontTextView txtSectionHeader;

        public static View createView(Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(2131493076, parent, false);
        }

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(SectionHeader sectionHeader) {
            txtSectionHeader.setText(sectionHeader.title);
        }
    }
}
