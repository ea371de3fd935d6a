package com.dravivan.seller.view.activity.collection.syllable;

import java.io.Serializable;
import java.util.List;

/**
 * One custom form field of a collection activity, edited on the phone (not read from JSON).
 * type: 1, 2 text, 3 drop-down, 4 radio, 5 checkbox; typeName is its label. options are the
 * choices of types 3 to 5. Carried between screens as the "SyllableBean" extra, so it stays
 * Serializable.
 */
public class SyllableBean implements Serializable {

    private String title;
    private int type;
    private String typeName;
    private boolean required;
    private List<String> options;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "SyllableBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", required=" + required +
                ", options=" + options +
                '}';
    }
}
