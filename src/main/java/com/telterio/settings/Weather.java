package com.telterio.settings;

/**
 * One row of the settings list: a title and the description under it.
 */
public class Weather {
    private String title;
    private String discpration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscpration() {
        return discpration;
    }

    public void setDiscpration(String discpration) {
        this.discpration = discpration;
    }
}
