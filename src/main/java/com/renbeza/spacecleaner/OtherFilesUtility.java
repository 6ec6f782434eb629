/*
 * Holds shared names and a static list for the other-files feature, and maps a file name to a
 * numeric type code derived from its MIME type.
 */
package com.renbeza.spacecleaner;

import com.telterio.allarrylist.HidendataStore;

import java.net.URLConnection;
import java.util.ArrayList;

public class OtherFilesUtility {
    public static String Other_Album_type = "OthersFolder";
    public static String Hiden_path_Type = "others";
    public static String Unhide_seected_file_possition = "positionsave_otherfilesunhide";
    public static ArrayList<HidendataStore> hide_otherfiles_path;

    /**
     * The MIME type is guessed from the file name's extension alone; the tests run in order and
     * the first substring match wins, so "video/mp4" gives 1 and "application/pdf" gives 2. The
     * code indexes Utility.files_typ_im in the adapter.
     */
    public static int getFileType(String imageFile) {
        int typ = 9;

        String mimeType = URLConnection.guessContentTypeFromName(imageFile);
        // A name with no recognised extension yields a null MIME type and keeps the default of 9.
        if (mimeType == null) {
            // unknown type keeps the default
        } else {
            if (mimeType.contains("image")) {
                typ = 0;
            } else if (mimeType.contains("video")) {
                typ = 1;
            } else if (mimeType.contains("pdf")) {
                typ = 2;
            } else if (mimeType.contains("audio") || mimeType.contains("application/ogg") || mimeType.contains("application/x-fla") || mimeType.contains("Opus")) {
                typ = 3;
            } else if (mimeType.contains("text")) {
                typ = 4;
            } else if (mimeType.contains("vnd.android.package-archive")) {
                typ = 5;
            } else if (mimeType.contains("zip")) {
                typ = 6;
            } else if (mimeType.contains("rar")) {
                typ = 7;
            } else if (mimeType.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                typ = 8;
            }
        }
        return typ;
    }

}
