/*
 * A web dialog for checkout that uses its own layout and window animation style and asks before
 * closing. Both the back key and a direct back() call open a MaterialDialog instead of closing
 * right away; its confirming callback dismisses this dialog. Other keys are left unconsumed.
 */
package com.garnoto.tile.dialogs;

import android.content.Context;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;

public class CheckoutWebDialog extends WebDialog {

    public CheckoutWebDialog(Context context, String title, String url, UrlListener listener) {
        super(context, title, url, listener);
        // Written after super() returns, so an animation set by the parent constructor cannot
        // overwrite it.
        getWindow().getAttributes().windowAnimations = R.style.CheckOutWebDialog;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.dialog_checkout_web_view);
    }

    @Override
    public void back() {
        // The builder is given string resources for the prompt and buttons. The callback passed to
        // a() is the only path in this chain that closes the checkout dialog.
        new MaterialDialog.Builder(getContext())
                .ed(R.string.confirm_cancelation_checkout)
                .ee(R.string.msg_checkout_cancelation_no)
                .ef(R.string.msg_checkout_cancelation_yes)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        // Dismisses the outer checkout dialog, not just the confirmation shown on
                        // top of it.
                        CheckoutWebDialog.this.dismiss();
                    }
                })
                .eh(R.string.close)
                .pc()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog is not closed directly and back()
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        // Every other key returns false without calling super, so this method handles no other
        // key.
        return false;
    }
}
