/*
 * Controller returned for each queued toast. dismiss cancels the animation if this is the toast
 * showing, which hides it and advances the queue; otherwise it drops the toast from the pending
 * queue. In either case it frees the tag.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.TileToastDelegate;

class ToastHandle implements TileToastDelegate.TileToastController {

    public final TileToastManager manager;
    public final TileToastDelegate.ToastView view;
    public final String tag;

    public ToastHandle(TileToastManager manager, TileToastDelegate.ToastView view, String tag) {
        this.manager = manager;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void dismiss() {
        TileToastDelegate.ToastView currentToast = manager.currentToast;
        if (currentToast != null && currentToast.equals(view)) {
            TileToastManager.cancelAnimation(manager.currentToast.animatorSet);
        } else if (manager.pendingToasts.contains(view)) {
            manager.pendingToasts.remove(view);
        }
        if (tag != null) {
            manager.toastsByTag.remove(tag);
        }
    }
}
