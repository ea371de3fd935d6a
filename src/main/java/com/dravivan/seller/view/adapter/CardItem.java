package com.dravivan.seller.view.adapter;

/**
 * One card of the QR screen's pager: a title and a text, both string resource ids.
 */
public class CardItem {

    private int title;
    private int text;

    public CardItem(int title, int text) {
        this.title = title;
        this.text = text;
    }

    public int getTitle() {
        return title;
    }

    public int getText() {
        return text;
    }
}
