/*
 * Contract for the sound screen: the presenter fetches sound info and unbinds a terminal by id,
 * and the View receives a SoundInfoBean, an UnBindBean, errors or a progress dismissal.
 */
package com.dravivan.seller.presenter;

import com.dravivan.seller.jpush.model.entity.SoundInfoBean;
import com.dravivan.seller.jpush.model.entity.UnBindBean;

public interface SoundContract {

  interface View {
    void showError(String msg);

    void hideProgress();

    void onSoundInfo(SoundInfoBean bean);
    void onUnbindSound(UnBindBean bean);
  }

  interface Presenter {
    void getSoundInfo();

    void unBindSound( String terminalID);
  }
}
