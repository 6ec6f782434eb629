/*
 * Plain data holder for one video album, filled through setters: its bucket id and name, a data
 * string, the date taken and the video count. dateTaken can be set but has no getter.
 */
package com.telterio.video;

/**
 * One device video album (a MediaStore bucket): its id, name, first video and video count.
 */
public class VideoAlbum {
	private long bucketId;
	private String bucketName;
	private String dateTaken;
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

	public void setDateTaken(String dateTaken) {
		this.dateTaken = dateTaken;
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
