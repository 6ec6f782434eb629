package com.telterio.model;

/**
 * One picture of the phone's gallery offered for hiding: its file path and pixel size.
 */
public class MediaObject {
    private String path;
    private int weight;
    private int height;

    public MediaObject(String path, int weight, int height) {
        this.path = path;
        this.weight = weight;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /**
     * Width in pixels.
     */
    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }
}
