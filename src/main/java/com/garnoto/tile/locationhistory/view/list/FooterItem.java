/*
 * The text footer at the end of the history list. It places its text into a resource template that
 * is then read as HTML. Its holder scrolls the list back to the first row when the back-to-top
 * view is clicked, using the list the adapter passes to its constructor.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.views.recyclerview.RvItem;
import com.garnoto.tile.views.recyclerview.RvViewHolder;

public class FooterItem extends BaseFooterType {

    public final String footerText;

    public FooterItem(String footerText) {
        this.footerText = footerText;
    }

	@Override
	public final void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
		ViewHolder holder = (ViewHolder) viewHolder;
		Resources res = holder.itemView.getResources();
		// footerText is HTML-escaped before it goes into the resource string, which is then parsed
		// as HTML. "A&B" becomes "A&amp;B", so only the resource's own markup is interpreted.
		String footerHtml = res.getString(R.string.location_history_footer_text, TextUtils.htmlEncode(footerText));
		holder.txtDescription.setText(Html.fromHtml(footerHtml));
	}

	@Override
	public final boolean isSameContent(RvItem item) {
		if (item instanceof FooterItem) {
            FooterItem footerItem = (FooterItem) item;
            // Same content only for another FooterItem with equal text. Other footer types differ
            // in content, even though BaseFooterType counts them as the same item.
            return footerText.equals(footerItem.footerText);
		}
		return false;
	}

	@Override
	public final int getViewType() {
		return 3;
	}

    public static class ViewHolder extends RvViewHolder {

        @BindView(R.id.description)
        TextView txtDescription;

        public final RecyclerView recyclerView;

        public ViewHolder(View view, RecyclerView recyclerView) {
            super(view);
            ButterKnife.bind(this, view);
            this.recyclerView = recyclerView;
        }

        /**
         * No id is given here; the binding class attaches this method to the back_to_top view.
         */
        @OnClick
        public void onBackToTopClick() {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
