/*
 * Gives the card count, base elevation and the CardView at each position.
 */
package com.dravivan.seller.view.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
