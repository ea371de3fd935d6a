/*
 * Fills a QRDialog's QR image and close-button fields from its view tree and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so both views must
 * already be in that window or the lookup throws.
 */
package com.dravivan.seller.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.seller.R;

public class QRDialog_ViewBinding implements Unbinder {
  private QRDialog target;

  @UiThread
  public QRDialog_ViewBinding(QRDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRDialog_ViewBinding(QRDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'imageView'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRDialog target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.iv_close = null;
  }
}
