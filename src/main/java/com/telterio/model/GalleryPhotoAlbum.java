package com.telterio.model;

/**
 * One album (MediaStore bucket) of the phone's pictures: its id, name, picture count and the path
 * of the picture shown as its cover.
 */
public class GalleryPhotoAlbum {
    private long bucketId;
    private String bucketName;
    private String data;
    private int totalCount;

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
