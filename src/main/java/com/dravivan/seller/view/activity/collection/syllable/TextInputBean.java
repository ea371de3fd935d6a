package com.dravivan.seller.view.activity.collection.syllable;

/**
 * One option line typed in CheckBoxActivity. A new line starts with no content.
 */
public class TextInputBean {

    private String content;

    public TextInputBean() {
    }

    public TextInputBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
