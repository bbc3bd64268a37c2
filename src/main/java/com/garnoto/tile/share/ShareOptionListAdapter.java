/*
 * Supplies a ListView with a fixed five-row share screen: a description header, an email entry
 * box, a blank header, and two share options (contacts and link). Each row is a ListItem subclass
 * whose class selects one of three view types and layouts, and a view holder is cached in each
 * row's tag for reuse. The email row writes each edit back into its EmailText item and reports it
 * to the EmailEnteredListener. The clear icon also forwards its taps to that listener, and the row
 * shows the item's status message when it has one.
 */
package com.garnoto.tile.share;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.common.views.list.ListItem;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.FontEditText;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class ShareOptionListAdapter extends BaseAdapter {
    /**
     * The list is built once in the constructor and never replaced; rows are read from it by
     * position.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    public final EmailEnteredListener listener;
    public final Context context;

    public interface EmailEnteredListener {
        void onEmailChanged(String email);
        void onClearEmailClicked();
    }

    public ShareOptionListAdapter(ViewComponentManager.FragmentContextWrapper context, EmailEnteredListener emailEnteredListener) {
        this.context = context;
        this.listener = emailEnteredListener;

        // Description header
        items.add(new SectionHeader(context.getString(R.string.sharing_a_tile_allows)));

        // Email address field
        items.add(1, new EmailText());

        // Empty section header
        items.add(new SectionHeader(""));

        // Share options
        items.add(3, new ShareOption(R.drawable.ic_contacts, context.getString(R.string.share_with_contacts)));
        // Each indexed add targets the current list size, so it behaves like an append and gives
        // the order header 0, email 1, blank header 2, contacts 3, link 4. Removing an earlier add
        // would make these indices exceed the size and throw.
        items.add(4, new ShareOption(R.drawable.ic_link, context.getString(R.string.share_a_link)));
    }

    /**
     * Returns the first EmailText in the list, or null if the list holds none; the constructor
     * adds exactly one.
     */
    public final EmailText findEmailText() {
        for (ListItem item : items) {
            if (item instanceof EmailText) {
                return (EmailText) item;
            }
        }
        return null;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so it changes if rows move.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The numbers 0 to 2 must stay below getViewTypeCount; any other ListItem type gets -1, no
        // branch in getView matches it, and convertView is returned as passed.
        Object item = getItem(position);
        if (item instanceof SectionHeader) {
            return 0;
        }
        if (item instanceof ShareOption) {
            return 1;
        }
        if (item instanceof EmailText) {
            return 2;
        }

        return -1;
    }

    @Override
    public final int getViewTypeCount() {
        // Must equal the number of distinct types from getItemViewType, since recycled rows are
        // handed back per type.
        return 3;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView comes from a row of the same type, so the tag cast in each branch
        // holds.
        int rowType = getItemViewType(position);

        if (rowType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_section_description, parent, false);
                // Storing the holder in the tag lets later reuse of this row skip the view
                // lookups.
                convertView.setTag(new HeaderViewHolder(convertView));
            }
            HeaderViewHolder h = (HeaderViewHolder) convertView.getTag();
            final SectionHeader item = (SectionHeader) getItem(position);
            h.txtSectionHeader.setText(item.title);
        } else if (rowType == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_option, parent, false);
                convertView.setTag(new ShareOptionViewHolder(convertView));
            }

            ShareOptionViewHolder h = (ShareOptionViewHolder) convertView.getTag();
            final ShareOption item = (ShareOption) getItem(position);
            h.shareOptionImageView.setImageResource(item.iconResId);
            h.shareOptionTextView.setText(item.label);

        } else if (rowType == 2) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_email_edit_box, parent, false);
                convertView.setTag(new EmailTextViewHolder(convertView, listener));
            }
            final EmailTextViewHolder h = (EmailTextViewHolder) convertView.getTag();
            final EmailText item = (EmailText) getItem(position);

            // The previous watcher must go before setText, or refilling a recycled box would fire
            // it and write this text into whichever EmailText it captured, and watchers would pile
            // up.
            if (h.emailWatcher != null) {
                h.emailEditText.removeTextChangedListener(h.emailWatcher);
            }
            h.emailEditText.setText(item.email);
            // Puts the cursor after the restored text.
            h.emailEditText.setSelection(item.email.length());

            h.emailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing here
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newEmail = s.toString().trim();
                    item.email = newEmail;
                    h.listener.onEmailChanged(item.email);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Do nothing here
                }
            };
            h.emailEditText.addTextChangedListener(h.emailWatcher);

            // Replaced on every bind. It only notifies the listener, so clearing the box is left
            // to the listener.
            h.clearEmailImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    h.listener.onClearEmailClicked();
                }
            });

            // TextUtils.isEmpty treats null like "", so both hide the status line.
            if (!TextUtils.isEmpty(item.statusMessage)) {
                h.statusMessageTextView.setText(item.statusMessage);
                h.statusMessageTextView.setVisibility(View.VISIBLE);
            } else {
                h.statusMessageTextView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public static class SectionHeader implements ListItem {
        public final String title;

        public SectionHeader(String title) {
            this.title = title;
        }
    }

    public static class ShareOption implements ListItem {
        public final int iconResId;
        public final String label;


        public ShareOption(int iconResId, String label) {
            this.iconResId = iconResId;
            this.label = label;
        }
    }

    /**
     * Mutable: the watcher updates email, and getView restores the box from it when the row is
     * rebuilt.
     */
    public static class EmailText implements ListItem {
        public String statusMessage = "";
        public String email = "";
    }

    public static class HeaderViewHolder {
        @BindView(R.id.txt_section_header) AutoFitFontTextView txtSectionHeader;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ShareOptionViewHolder {
        @BindView(R.id.iv_share_option) ImageView shareOptionImageView;
        @BindView(R.id.txt_share_option) AutoFitFontTextView shareOptionTextView;

        public ShareOptionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class EmailTextViewHolder {
        @BindView(R.id.et_email) FontEditText emailEditText;
        @BindView(R.id.iv_clear_email) ImageView clearEmailImageView;
        @BindView(R.id.txt_status_message) TextView statusMessageTextView;
        /**
         * Remembers the watcher added in getView so the next bind of this row can detach it.
         */
        TextWatcher emailWatcher;
        public final EmailEnteredListener listener;

        public EmailTextViewHolder(View view, EmailEnteredListener listener) {
            ButterKnife.bind(this, view);
            this.listener = listener;
        }
    }
}
