/*
 * Holds one file's display name, size text and path for the cleaning lists; name and path start as
 * "", while the size is null until setFilesSize is called.
 */
package com.renbeza.spacecleaner;

public class Clean_File_data {
    private String FileName = "";
    private String FilesSize;

    private String FilePath = "";

    public String getFileName() {
        return this.FileName;
    }

    public String getFilesSize() {
        return this.FilesSize;
    }

    public String getFilePath() {
        return this.FilePath;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setFilesSize(String FilesSize) {
        this.FilesSize = FilesSize;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }
}
