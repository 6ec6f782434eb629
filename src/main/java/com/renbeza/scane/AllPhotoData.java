/*
 * Holds one media item's file path and pixel dimensions. Weight receives the width, and video
 * entries keep both dimensions at the default 0.
 */
package com.renbeza.scane;

public class AllPhotoData {
    int Weight,Height;
private String path;

    public String getPath() {
        return path;
    }
    public int getWeight() {
        return Weight;
    }

    public int getHeight() {
        return Height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public void setHeight(int height) {
        Height = height;
    }

}
