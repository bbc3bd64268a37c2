/*
 * Binds the address-search fragment's views: it looks up each view by id, stores it in the
 * fragment's fields, and connects text changes, clear-button clicks and row clicks to the
 * fragment's handlers. The views that carry listeners are also kept here, so unbind can detach
 * those listeners and null every field. After that, further unbind calls fail.
 */
package com.garnoto.tile.searchaddress.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class SearchAddressFragment_ViewBinding implements Unbinder {
    public SearchAddressFragment target;

    public View searchBoxView;
    public TextWatcher textWatcher;
    public View searchXoutView;
    public View searchResultsView;

    public SearchAddressFragment_ViewBinding(final SearchAddressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing and uses this text to name the field and
        // method; castView likewise checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.edit_search_box, "field 'searchBox' and method 'onTextChanged'");
        target.searchBox = Utils.castView(view, R.id.edit_search_box, "field 'searchBox'", EditText.class);
        searchBoxView = view;
        // Only onTextChanged is forwarded to the fragment; the other two callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        // The icon gets no listener, so it is not kept for unbind.
        target.searchAddressIcon = Utils.castView(Utils.findRequiredView(source, R.id.search_address_icon, "field 'searchAddressIcon'"), R.id.search_address_icon, "field 'searchAddressIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.search_address_xout, "field 'searchAddressXout' and method 'onXoutClicked'");
        target.searchAddressXout = Utils.castView(view, R.id.search_address_xout, "field 'searchAddressXout'", ImageView.class);
        searchXoutView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so quick double taps do
        // not run onXoutClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onXoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.list_search_results, "field 'searchResults' and method 'onAddressClicked'");
        target.searchResults = Utils.castView(view, R.id.list_search_results, "field 'searchResults'", ListView.class);
        searchResultsView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onAddressClicked(parent, itemView, position, id);
            }
        });
    }

    @Override
    public final void unbind() {
        SearchAddressFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of touching fields that
        // were already nulled.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBox = null;
        target.searchAddressIcon = null;
        target.searchAddressXout = null;
        target.searchResults = null;

        ((TextView) searchBoxView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        searchBoxView = null;
        // Each listener is removed from its stored view before the view is released, so the views
        // stop calling into the fragment.
        searchXoutView.setOnClickListener(null);
        searchXoutView = null;
        ((AdapterView<?>) searchResultsView).setOnItemClickListener(null);
        searchResultsView = null;
    }
}
