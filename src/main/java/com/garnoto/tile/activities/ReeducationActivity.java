/*
 * Four-page tour in a ViewPager with a dot indicator. Continue steps through the pages, and on the
 * last page it records the tour as done, logs completion and opens the main screen. Close and
 * system back record the tour as only shown, then open the main screen. Pacer marks trace launch,
 * creation and post-resume.
 */
package com.garnoto.tile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.InAppTourPageFragment;
import com.garnoto.tile.logs.Pacer;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;
import com.garnoto.tile.userappdata.data.UserEducation;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class ReeducationActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.cpi)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.continue_btn)
    TextView continueButton;
    @BindView(R.id.close_btn)
    TextView closeText;

    @Inject
    UserAppDataDelegate userAppDataDelegate;
    @Inject
    TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    @Inject
    TileAppDelegate tileAppDelegate;

    /**
     * The array length drives the page count, and length minus one (3) is the index that both the
     * page listener and nextPage treat as the final page.
     */
    final int[] pageLayouts = {
            R.layout.page_first,
            R.layout.page_second,
            R.layout.page_third,
            R.layout.page_fourth,

    };

    UserEducation userEducation;

    public static void launch(Context context) {
        Pacer.mark("RE_ED_LAUNCH", "ReEdStart");
        Intent intent = new Intent(context, ReeducationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Pacer.mark("RE_ED_LAUNCH", "ReEdOnCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reeducation);
        ButterKnife.bind(this);
        // Injection must come before the next statement, which hands userAppDataDelegate to
        // UserEducation.
        getAppComponent().inject(this);

        userEducation = new UserEducation(userAppDataDelegate);

        // The adapter builds each page fragment on demand from its layout id, so adding a layout
        // to the array adds a page.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageLayouts.length;
            }

            @Override
            public Fragment getItem(int position) {
                return InAppTourPageFragment.newInstance(pageLayouts[position]);
            }
        });
        circlePageIndicator.setViewPager(viewPager);
        circlePageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: at position 3, 3 >= 3 shows the done label, and positions 0 to 2 show
                // continue; only position 0 shows the close text. The first page's initial texts
                // come from the layout, because this listener runs only when a page is selected.
                continueButton.setText(position >= pageLayouts.length - 1 ?
                        R.string.done : R.string.continue_caps);
                closeText.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Pacer.mark("RE_ED_LAUNCH", "ReEdOnPostResume");
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.settings_tour);
    }

    @OnClick(R.id.continue_btn)
    public void nextPage() {
        // At the last index the tour completes and this activity finishes; otherwise it moves one
        // page on, for example from 1 to 2, which also fires the listener above.
        if (viewPager.getCurrentItem() >= pageLayouts.length - 1) {
            // Done
            userEducation.markDone("did_complete_phoenix_home_screen");
            tileEventAnalyticsDelegate.trackReeducationCompleted();
            openMainActivity();
            finish();
            return;
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.close_btn)
    @Override
    public void onBackPressed() {
        userEducation.markShown("did_complete_phoenix_home_screen");
        openMainActivity();
        super.onBackPressed();
    }

    private void openMainActivity() {
        // persistenceDelegate and carDelegate are not declared in this class; they are inherited
        // fields that the members injector fills.
        MainActivity.launch(this, persistenceDelegate, tileAppDelegate, userAppDataDelegate, carDelegate);
    }
}
