/*
 * Sets up the buttons, title and icon of the last-place-seen modal, based on how many times the
 * modal has been built before, a count read from and then raised in persisted settings. If the
 * stored count is already 3 or more, it creates an EnlistSocialHelpManager and wires the secondary
 * button to log "Share" and start the share intent that helper produces. Otherwise it shows the
 * community title and icon, and wires the secondary button to log "Community Map" and fill in the
 * modal text. In both cases the primary button shows the modal. Image-ready and destroy calls are
 * passed to the helper only when it exists, and this class's own memory check serves as the
 * helper's fallback memory delegate.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Debug;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.listeners.ImageReadyListener;
import com.garnoto.tile.listeners.ShareListener;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.LastPlaceSeenModalInteractor;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileMemorySafetyDelegate;

import java.lang.ref.WeakReference;

/**
 * Delegate for last place seen modal, shows info for
 * share tile, community map, or other community features
 * provided from the LPSE modal.
 */
public class LastPlaceSeenModalManager implements ImageReadyListener, TileMemorySafetyDelegate {

    /**
     * Held weakly so the manager does not keep the interactor alive; get() can return null once it
     * is collected, so every use goes through isInteractorAttached.
     */
    private WeakReference<LastPlaceSeenModalInteractor> interactorRef;
    /**
     * Set only in the share branch and null in the community branch, which is why onImageReady and
     * destroy check it first.
     */
    private EnlistSocialHelpManager socialHelpManager;

    /**
     * Passes a null memory delegate, so the helper falls back to this manager's own
     * hasEnoughMemory.
     */
    public LastPlaceSeenModalManager(final Context context,
                                     int screenWidth,
                                     int screenHeight,
                                     final Tile tile,
                                     final LastPlaceSeenModalInteractor interactor,
                                     final AnalyticsDelegate analyticsDelegate,
                                     final TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                     PersistenceDelegate settingDelegate) {
        this(context, screenWidth, screenHeight, null, tile, interactor, analyticsDelegate,
                tileEventAnalyticsDelegate, settingDelegate);
    }

    public LastPlaceSeenModalManager(final Context context,
                                     int screenWidth,
                                     int screenHeight,
                                     TileMemorySafetyDelegate memorySafetyDelegate,
                                     final Tile tile,
                                     final LastPlaceSeenModalInteractor interactor,
                                     final AnalyticsDelegate analyticsDelegate,
                                     final TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                     PersistenceDelegate settingDelegate) {

        interactorRef = new WeakReference<>(interactor);

        // The count is read before it is raised: constructions that find a stored 0, 1 or 2 take
        // the community branch, and the one that finds 3 and every later one take the share
        // branch.
        boolean isFirstLpseAfterRing = settingDelegate.getLastPlaceSeenModalCount() >= 3;
        // Raised on every construction, whichever branch runs and even when the interactor is
        // already gone.
        settingDelegate.incrementLastPlaceSeenModalCount();

        if(isFirstLpseAfterRing) {
            // show enlisted views once the modal count reaches the threshold
            TileMemorySafetyDelegate delegate = memorySafetyDelegate != null ? memorySafetyDelegate : this;
            // The caller's memory delegate is used when one was given, otherwise this instance.
            socialHelpManager = new EnlistSocialHelpManager(context, screenWidth, screenHeight,
                    delegate, tile, interactor);

            if(isInteractorAttached()) {
                // Listeners are installed only if the interactor is still reachable now; if it is
                // not, the modal gets no secondary listener and no title.
                interactorRef.get().setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lpse share tile clicked
                        tileEventAnalyticsDelegate.logEvent("Share");
                        analyticsDelegate.logEvent("Share");

                        // The share intent arrives later through the callback, so the interactor
                        // is checked again in onShare because it may have been collected after the
                        // click.
                        socialHelpManager.share(new ShareListener() {
                            @Override
                            public void onShare(Intent shareIntent) {
                                if (isInteractorAttached()) {
                                    interactorRef.get().startActivity(shareIntent);
                                }
                            }
                        });
                    }
                });

                interactorRef.get().setModalTitle(context.getString(R.string.sh_item_nearby_modal_header));
            }

        } else {
            // show community map image & "Community map helps
            // others find their lost tiles" CTA
            if(isInteractorAttached()) {
                interactorRef.get().setModalTitle(context.getString(R.string.sh_nearby_tile_opt_in_header));
                interactorRef.get().setModalIcon(R.drawable.community_list_item_icon);
                interactorRef.get().setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isInteractorAttached()) {
                            // lpse map clicked
                            // send analytics
                            // go to community map
                            tileEventAnalyticsDelegate.logEvent("Community Map");
                            analyticsDelegate.logEvent("Community Map");
                            String coverLinkStr = "https://www.trackerapp.example/community-find";
                            String summaryText = context.getString(R.string.sh_nearby_tile_opt_in_cta);
                            // Runs on click, so the summary text and link string appear only after
                            // the user presses the secondary button.
                            interactorRef.get().setModalText(summaryText, coverLinkStr);
                        }
                    }
                });
            }


        }


        // The primary listener is wired in both branches.
        if(isInteractorAttached()) {
            interactorRef.get().setPrimaryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isInteractorAttached()) {
                        interactorRef.get().showModal();
                    }
                }
            });
        }
    }

    /**
     * True only while the reference exists and its referent has not been collected.
     */
    private boolean isInteractorAttached() {
        return interactorRef != null && interactorRef.get() != null;
    }

    /**
     * Does nothing in the community branch, where no helper was created.
     */
    @Override
    public void onImageReady(Bitmap bitmap) {
        if(socialHelpManager != null) {
            socialHelpManager.onImageReady(bitmap);
        }
    }

    public void destroy() {
        if(socialHelpManager != null) {
            socialHelpManager.destroy();
        }
    }

    @Override
    public boolean hasEnoughMemory(long requiredMb) {
        // Adds the allocated native heap bytes, the Java heap's committed total, requiredMb and a
        // margin of 3,145,728 (3 × 1024 × 1024), then compares the sum with maxMemory. For
        // example, native 20,000,000 + total 30,000,000 + required 5 + margin = 53,145,733, which
        // is below a 67,108,864 limit, so the result is true.
        long allocatedNativeMemory = Debug.getNativeHeapAllocatedSize();
        long allocatedVMMemory = Runtime.getRuntime().totalMemory();
        long heapLimit = Runtime.getRuntime().maxMemory();

        // 3 MB safety margin
        long projectedMemory = allocatedNativeMemory + allocatedVMMemory + requiredMb + 3145728L;

        // includes native heap alloc, dalvik alloc, and required bytes with safety
        return projectedMemory < heapLimit;
    }

}
