/*
 * Connects a TbsFileReaderActivity to its layout. The constructor finds the reader view and
 * assigns it to the activity field, then routes debounced clicks on the back and share controls to
 * the activity's onClick. unbind undoes this once by clearing the field and detaching both
 * listeners; a second call throws IllegalStateException.
 */
package com.dravivan.seller.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.seller.R;
import com.dravivan.seller.base.x5.FileReaderView;

public class TbsFileReaderActivity_ViewBinding implements Unbinder {
  private TbsFileReaderActivity target;

  private View view7f0801ce;

  private View view7f0801d0;

  public TbsFileReaderActivity_ViewBinding(TbsFileReaderActivity target) {
    // Uses the window's decor view as the root in which all three ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TbsFileReaderActivity_ViewBinding(final TbsFileReaderActivity target, View source) {
    this.target = target;

    View view;
    target.fileReaderView = Utils.findRequiredViewAsType(source, R.id.file_reader_view, "field 'fileReaderView'", FileReaderView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    // Kept so unbind can detach the back control's listener; view7f0801ce does the same for the
    // share control.
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAdd, "method 'onClick'");
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TbsFileReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileReaderView = null;

    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
  }
}
