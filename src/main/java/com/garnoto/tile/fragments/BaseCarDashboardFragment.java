/*
 * Abstract fragment that inflates a dashboard layout with a main panel, a right side panel, a map
 * view and scroll buttons, and gives subclasses helpers to page a GridView up or down. A touch on
 * the scroll button group becomes a click on the up or down button, and updateScrollButtons
 * enables each button only while the list can still move that way. scrollToPosition installs its
 * own scroll listener, smooth-scrolls to the target and snaps to it once scrolling goes idle.
 * Lifecycle callbacks are forwarded to the map view, and onDestroyView releases any stored
 * binding.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.JaguarCarActivity;
import com.garnoto.tile.views.ScreenshotMapView;

public abstract class BaseCarDashboardFragment extends BaseFragment {

        /**
         * onDestroyView calls unbind only when this is non-null, so a subclass that never stores a
         * binding still tears down without error.
         */
        protected Unbinder unbinder;

    //base main panels
    @BindView(R.id.base_dashboard_linear_layout) FrameLayout baseDashboardLinearLayout;

    @BindView(R.id.scrolling_button_group) FrameLayout scrollingButtonGroup;
    @BindView(R.id.button_scroll_up) View scrollUpButton;
    @BindView(R.id.button_scroll_down) View scrollDownButton;

    @BindView(R.id.settings_cogwheel_button) View cogwheelSettingsButton;

    @BindView(R.id.main_panel_frame_layout) FrameLayout mainPanel;
    @BindView(R.id.right_side_panel) FrameLayout rightSidePanel;
    @BindView(R.id.right_side_panel_bottom_button) TextView rightSidePanelBottomButton;
    @BindView(R.id.google_map_view) ScreenshotMapView googleMapView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_base_dashboard, container, false);

        view.findViewById(R.id.button_scroll_up).setActivated(true);
        view.findViewById(R.id.button_scroll_down).setActivated(true);

        setupTouchScrolling((ViewGroup) view.findViewById(R.id.scrolling_button_group));

        ((ScreenshotMapView) view.findViewById(R.id.google_map_view)).onCreate(savedInstanceState);

        return view;
    }

    /**
     * Clicks are issued only on ACTION_DOWN, and the integer half of the area's height is the
     * dividing line. With a height of 201 the half is 100, so y 99 clicks up, y 101 clicks down,
     * and y 100 (or 100.7, which the int cast truncates to 100) clicks neither and returns false.
     * The touch counts as handled only when the clicked button actually ran a click listener,
     * because performClick's result is returned.
     */
    private void setupTouchScrolling(final ViewGroup touchArea) {
        // Touching the upper half scrolls up, the lower half scrolls down
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int yCoord = (int) motionEvent.getY();
                    if (yCoord < touchArea.getHeight() / 2) {
                        return scrollUpButton.performClick();
                    }
                    else if (yCoord > touchArea.getHeight() / 2) {
                        return scrollDownButton.performClick();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Casts the host activity to JaguarCarActivity, so this fragment must be hosted by that
     * activity or the click throws a ClassCastException. The click arrives through the debounced
     * listener set in BaseCarDashboardFragment_ViewBinding.
     */
    @OnClick(R.id.settings_cogwheel_button)
    public void settingsCogWheelClicked() {
        ((JaguarCarActivity) getActivity()).showSettingsPage();
    }


    /**
     * An AbsListView holds a single scroll listener, so this replaces any earlier one. A later
     * scrollUp or scrollDown replaces this one in turn through scrollToPosition.
     */
    public void attachScrollListener(final GridView gridView) {
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                updateScrollButtons(view);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateScrollButtons(view);
            }
        });
    }

    public void detachScrollListener(final GridView gridView) {
        gridView.setOnScrollListener(null);
    }

    /**
     * canScrollVertically(1) asks whether content remains below and (-1) whether content remains
     * above. At the top of the list the up button is disabled, and at the bottom the down button
     * is.
     */
    protected void updateScrollButtons(AbsListView listView) {
        scrollDownButton.setEnabled(listView.canScrollVertically(1));
        scrollUpButton.setEnabled(listView.canScrollVertically(-1));

    }

    /**
     * For example, with positions 6 to 11 visible the target is 5.
     */
    protected void scrollUp(GridView gridView) {
        // When the first item is already visible this stays at 0.
        int index = Math.max(0, gridView.getFirstVisiblePosition() - 1);
        scrollToPosition(gridView, index);
    }

    /**
     * The target is recomputed as one past the last visible position, whatever index is passed in;
     * with positions 6 to 11 visible it is 12.
     */
    protected void scrollDown(GridView gridView, int index) {
        index = gridView.getLastVisiblePosition() + 1;
        scrollToPosition(gridView, index);
    }

    /**
     * Each call installs a new listener with its own settled flag. The listener stays on the grid
     * after the snap, so every later idle state still refreshes the buttons until another listener
     * replaces it.
     */
    private void scrollToPosition(final GridView gridView, final int index) {
        // Once the smooth scroll settles, snap to the target position and refresh the buttons
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean settled;

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }

            @Override
            public void onScrollStateChanged(final AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    updateScrollButtons(gridView);
                    // The snap runs only for the first settle after this scroll request.
                    if (settled) {
                        return;
                    }
                    settled = true;
                    // Posting to the fragment's view defers the snap to a later message on the
                    // main thread, after this idle callback returns.
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (index == 0) {
                                absListView.scrollTo(0, 0);
                            }
                            absListView.setSelection(index);
                            updateScrollButtons(gridView);
                        }
                    });
                }
            }
        });

        //forcing scroll event to fire which will catch onscroll state change
        gridView.post(new Runnable() {
            @Override
            public void run() {
                gridView.smoothScrollToPositionFromTop(index, 0);
            }
        });
    }

        @Override
        public void onResume() {
            super.onResume();
            googleMapView.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            googleMapView.onPause();
        }


    /**
     * googleMapView is used before unbinder.unbind() because, when the unbinder is
     * BaseCarDashboardFragment_ViewBinding, unbind sets that field to null and a later call would
     * throw a NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        googleMapView.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            googleMapView.onLowMemory();
        }
    }
