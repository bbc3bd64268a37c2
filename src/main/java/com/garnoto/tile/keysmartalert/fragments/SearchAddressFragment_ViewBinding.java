/*
 * Wires the search fragment's views and listeners from an inflated layout and undoes all of it in
 * unbind. The constructor looks up each required view, assigns the fragment's fields and attaches
 * click, text and item listeners that forward to the fragment's handlers. It keeps each view and
 * the text watcher so that unbind can detach exactly those, and unbind may run only once.
 */
package com.garnoto.tile.keysmartalert.fragments;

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
  /**
   * Null once unbound, which is how a second unbind is detected.
   */
  private SearchAddressFragment target;

  private View searchAddressXoutView;

  private View searchResultsView;

  private TextWatcher searchBoxTextWatcher;

  private View searchBoxView;

  public SearchAddressFragment_ViewBinding(final SearchAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.search_address_xout, "field 'searchAddressXout' and method 'onXoutClicked'");
    target.searchAddressXout = Utils.findRequiredViewAsType(view, R.id.search_address_xout, "field 'searchAddressXout'", ImageView.class);
    searchAddressXoutView = view;
    // The debouncing listener drops clicks that come too soon after one it has just handled, so a
    // double tap does not reset the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXoutClicked();
      }
    });
    target.searchAddressIcon = Utils.findRequiredViewAsType(source, R.id.search_address_icon, "field 'searchAddressIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_box, "field 'searchBox' and method 'onTextChanged'");
    target.searchBox = Utils.findRequiredViewAsType(view, R.id.search_box, "field 'searchBox'", EditText.class);
    searchBoxView = view;
    // Only onTextChanged forwards to the fragment, while the before and after callbacks stay
    // empty.
    searchBoxTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchBoxTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_results, "field 'searchResults' and method 'onAddressClicked'");
    target.searchResults = Utils.findRequiredViewAsType(view, R.id.search_results, "field 'searchResults'", ListView.class);
    searchResultsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAddressClicked(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails with the exception above.
    this.target = null;

    target.searchAddressXout = null;
    target.searchAddressIcon = null;
    target.searchBox = null;
    target.searchResults = null;

    // Listeners are removed through the kept view references, since the fragment's fields are
    // already null at this point.
    searchAddressXoutView.setOnClickListener(null);
    searchAddressXoutView = null;
    ((TextView) searchBoxView).removeTextChangedListener(searchBoxTextWatcher);
    searchBoxTextWatcher = null;
    searchBoxView = null;
    ((AdapterView<?>) searchResultsView).setOnItemClickListener(null);
    searchResultsView = null;
  }
}
