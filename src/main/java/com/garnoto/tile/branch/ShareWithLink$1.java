/*
 * Adapts Branch's link-creation callback to the app's listener. A null error delivers the URL, any
 * other error is forwarded, and a null listener makes both cases do nothing.
 */
package com.garnoto.tile.branch;

import com.garnoto.tile.managers.BranchManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class ShareWithLink$1 implements Branch.BranchLinkCreateListener {
   public final BranchManager.BranchLinkListener listener;

   public ShareWithLink$1(BranchManager.BranchLinkListener callback) {
      this.listener = callback;
   }

   @Override
   public final void onLinkCreate(String url, BranchError error) {
      if (error == null) {
         if (this.listener != null) {
            this.listener.onLinkReceived(url);
         }
      } else if (this.listener != null) {
         this.listener.onLinkError(error);
      }

   }
}
