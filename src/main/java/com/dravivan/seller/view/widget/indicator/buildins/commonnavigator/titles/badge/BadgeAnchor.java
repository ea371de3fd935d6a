/*
 * Named reference points, such as edges, content edges and centers, against which a badge may be
 * positioned.
 */
package com.dravivan.seller.view.widget.indicator.buildins.commonnavigator.titles.badge;

public enum  BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM, CENTER_X, CENTER_Y, LEFT_EDGE_CENTER_X, TOP_EDGE_CENTER_Y, RIGHT_EDGE_CENTER_X, BOTTOM_EDGE_CENTER_Y
}
