/*
 * Contract pairing an empty main View with a presenter that sets up a fragment container and
 * switches fragments by position.
 */
package com.dravivan.seller.presenter;

import android.content.Context;

public interface MainContract {

  interface View {

  }

  interface Presenter {
    void initFragment(Context context, int container);

    void switchFragment(int position);
  }
}
