/*
 * An edit text that, after a paste from its context menu, reads the clipboard's first item and
 * tells a listener whether it holds a six-digit code. The default paste runs first.
 * pasteVerificationCode then calls onCodePasted with the code, or calls onPasteVerificationStarted
 * when the clipboard is empty or the text does not fit.
 */
package com.garnoto.tile.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import com.garnoto.tile.listeners.VerificationPasteListener;

public class VerificationFontEditText extends BackspaceFontEditText {

  private VerificationPasteListener verificationPasteListener;

  public VerificationFontEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setVerificationPasteListener(VerificationPasteListener verificationPasteListener) {
    this.verificationPasteListener = verificationPasteListener;
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // super runs first, so the normal paste is done before the clipboard is checked, and its
    // consumed result is returned unchanged.
    boolean consumed = super.onTextContextMenuItem(id);
    switch (id) {
      case android.R.id.paste:
        pasteVerificationCode();
        break;
    }
    return consumed;
  }

  public void pasteVerificationCode() {
    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (!clipboard.hasPrimaryClip()) {
      if (verificationPasteListener != null) {
        verificationPasteListener.onPasteVerificationStarted();
      }
      return;
    }

    android.content.ClipData.Item clipboardData = clipboard.getPrimaryClip().getItemAt(0);
    // String.valueOf turns null text into "null", which then fails the pattern below.
    String clipdata = String.valueOf(clipboardData.getText());

    // matches needs the whole string to fit: "042917" passes, while "12345", or "123456 " with a
    // trailing space, fails.
    if (!clipdata.matches("[0-9]{6}")) {
      if (verificationPasteListener != null) {
        verificationPasteListener.onPasteVerificationStarted();
      }
      return;
    }

    if (verificationPasteListener != null) {
      verificationPasteListener.onCodePasted(clipdata);
    }
  }
}
