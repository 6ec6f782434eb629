package com.renbeza.language;

/**
 * One entry of the language list.
 */
public class FeddProperties {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
