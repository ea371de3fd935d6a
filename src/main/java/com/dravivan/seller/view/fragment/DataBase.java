package com.dravivan.seller.view.fragment;

/**
 * Base of the analysis fragments that draw charts. Besides what BaseFragment gives (mContext, the
 * loading dialog, setComponent), each such fragment says how its chart is saved to the gallery.
 */
public abstract class DataBase extends BaseFragment {

    /**
     * Saves the fragment's chart as an image in the gallery.
     */
    protected abstract void saveToGallery();
}
