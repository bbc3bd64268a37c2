/*
 * Listener the Gen2UpsellDialog injector puts on the close button. DebouncingOnClickListener
 * filters rapid repeat clicks before doClick, which dismisses the dialog through close().
 */
package com.garnoto.tile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Gen2UpsellDialog$$ViewInjector$1 extends DebouncingOnClickListener {
  final Gen2UpsellDialog$$ViewInjector injector;
  final Gen2UpsellDialog upsellDialog;

  Gen2UpsellDialog$$ViewInjector$1(Gen2UpsellDialog$$ViewInjector injector, Gen2UpsellDialog upsellDialog) {
      this.injector = injector;
      this.upsellDialog = upsellDialog;
  }
  
  @Override
  public void doClick(View view)
  {
      this.upsellDialog.close();
  }
}
