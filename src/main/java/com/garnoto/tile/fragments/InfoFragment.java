/*
 * Builds a single info screen from resource ids that a subclass supplies. onCreateView inflates
 * one shared layout and binds its views with ButterKnife. It then fills the title, details and
 * icon, and routes taps on the continue view to the subclass's onContinueClicked. onDestroyView
 * undoes the binding.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.utils.ViewUtils;

public abstract class InfoFragment extends BaseFragment {

	@BindView(R.id.txt_info_title)
	public TextView txtInfoTitle;

	@BindView(R.id.txt_info_details)
	public TextView txtInfoDetails;

	@BindView(R.id.img_info_icon)
	public ImageView imgInfoIcon;

	@BindView(R.id.view_continue)
	public View viewContinue;

	public Unbinder binding;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_info, container, false);
		// Binding must come before the setText calls below, because it is what assigns the four
		// view fields.
		binding = ButterKnife.bind(this, view);
		
		txtInfoTitle.setText(getTitleRes());
		txtInfoDetails.setText(getDetailsRes());
		imgInfoIcon.setImageResource(getIconRes());

        viewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked();
            }
        });

		ViewUtils.setTouchAlpha(viewContinue, 0.5f);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding.unbind();
	}

	/**
	 * The returned values are resource ids. Title and details go to TextView.setText(int) as
	 * string resources, and the icon goes to setImageResource as a drawable.
	 */
	public abstract int getTitleRes();

	public abstract int getDetailsRes();

	public abstract int getIconRes();

	public abstract void onContinueClicked();
}
