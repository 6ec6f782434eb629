/*
 * Hides and restores media by copying files between their public location and dot-named files
 * under Utility.pathdata plus Utility.fldername with an ".Image/", ".VIDEO/" or ".OtherFiles/"
 * suffix. Each hide copies the file, records original and hidden path with a type and folder name
 * in Hide_and_Unhide_DB, drops the original's MediaStore row and deletes the original. Each unhide
 * copies the hidden file back, to its original place or to a "Gallery Vault" folder, hands it to
 * SingleMediaScanner, removes the record and deletes the hidden copy. Every public method builds a
 * fresh Hide_and_Unhide_DB in the shared field, so no setup call is needed.
 */
package com.telterio.image;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.renbeza.spacecleaner.OtherFilesUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class Image_Video_Copy {


    /**
     * Reassigned at the start of each hide or unhide call.
     */
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    /**
     * Any exception ends the method silently; if the copy had not finished, the original stays in
     * place with no record.
     */
    public void Hide_Image(String imagepath, Context context, String folder_name) throws IOException {

        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);

            File newFolder = new File(Utility.pathdata + File.separator + Utility.fldername + ".Image/");
            newFolder.mkdirs();

            File src = null;
            src = new File(imagepath);

            // Creates decoy folders; the file is stored during the sixth pass
            for (int i = 0; i < 10; i++) {
                // Names come from the current millisecond, so passes within the same millisecond
                // reuse a name and mkdir just returns false.
                File newFolder_1 = new File(Utility.pathdata + "/" + Utility.fldername + ".Image/" + +System.currentTimeMillis());
                newFolder_1.mkdir();
                if (i == 5) {
                    // The timestamps are read again here and may differ from the folder just made;
                    // FileUtils.copyFile creates missing parent directories, so the path still
                    // works, e.g. ".Image/<ms>/.<ms>".
                    String extStore = Utility.pathdata + "/" + Utility.fldername + ".Image/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();

                    File dst = null;
                    dst = new File(extStore);
                    FileUtils.copyFile(src, dst);

                    // The record is written only after copyFile returns, so a failed copy leaves
                    // no entry pointing at a missing file.
                    hide_and_Unhide_DB.insertApp_Data(imagepath, extStore, "image", folder_name);

                    // Removing the MediaStore row keeps gallery apps from listing the original,
                    // which is then deleted only after the copy and record are in place.
                    context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{src.getPath()});
                    if (src.exists()) {
                        src.delete();
                    }
                }

            }

        } catch (Exception e) {

        }
    }

    public void Hide_videoe(String videopath, Context context, String folder_name) throws IOException {

        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
            File newFolder = new File(Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/");
            newFolder.mkdirs();
            File src = null;
            src = new File(videopath);
            // Size in whole MiB by integer division, e.g. 3,221,225,472 bytes gives 3072 and takes
            // the stream-copy branch.
            long videoSize = ((src.length() / 1024) / 1024);

            // Creates decoy folders; the file is stored during the sixth pass
            for (int i = 0; i < 10; i++) {
                File newFolder_1 = new File(Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + +System.currentTimeMillis());
                newFolder_1.mkdir();
                if (i == 5) {
                    String extStore = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();
                    File dst = null;
                    dst = new File(extStore);
                    // Videos over 2048 MB are copied with a plain stream copy
                    if (videoSize > 2048) {
                        copy(src, dst);
                        // copy swallows its own errors, so comparing lengths is the only way a
                        // short copy is caught here; the exception skips the record and the
                        // delete, so the original stays.
                        if (dst.length() != src.length()) {
                            throw new IOException("Copy incomplete");
                        }
                    } else {
                        FileUtils.copyFile(src, dst);
                    }
                    hide_and_Unhide_DB.insertApp_Data(videopath, extStore, "video", folder_name);

                    context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{src.getPath()});
                    if (src.exists()) {
                        src.delete();
                    }
                }

            }
        } catch (RuntimeException e) {


        } catch (Exception e) {
            System.out.println();

        }


    }

    /**
     * Errors are printed and swallowed, not thrown; the caller has to check the result itself, as
     * Hide_videoe does by comparing lengths.
     */
    public void copy(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            try {
                OutputStream out = new FileOutputStream(dst);
                try {

                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, and the > 0 test also stops on that.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);

                    }
                } finally {
                    // The nested finally blocks close the output before the input, and each stream
                    // is closed even when a write fails.
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            System.out.println();
        }
    }


    /**
     * With isdefaultfile true the file goes back to dstimagepath; with false it goes to "Gallery
     * Vault" under the name part of dstimagepath. The order is copy, then scan, then drop the
     * record, then delete, so the hidden copy is removed only after a copy succeeded.
     */
    public void Unhide_Image(String srcimagepath, String dstimagepath, Context context, boolean isdefaultfile) throws IOException {

        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
        try {
            if (isdefaultfile) {

                FileUtils.copyFile(new File(srcimagepath), new File(dstimagepath));
                new SingleMediaScanner(context, new File(dstimagepath));
                hide_and_Unhide_DB.remove(srcimagepath);
                final File file = new File(srcimagepath);
                file.delete();

            } else {

                File dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
                dir.mkdirs();
                String imagepath = dir.getPath() + "/" + new File(dstimagepath).getName();
                FileUtils.copyFile(new File(srcimagepath), new File(imagepath));
                new SingleMediaScanner(context, new File(imagepath));

                hide_and_Unhide_DB.remove(srcimagepath);
                final File file = new File(srcimagepath);
                file.delete();

            }


        } catch (Exception e) {
            // Any failure above falls back to the "Gallery Vault" folder. A second failure is
            // thrown, and the hidden file and its record stay.
            try {
                File dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
                dir.mkdirs();
                String imagepath = dir.getPath() + "/" + new File(dstimagepath).getName();
                FileUtils.copyFile(new File(srcimagepath), new File(imagepath));
                new SingleMediaScanner(context, new File(imagepath));

                hide_and_Unhide_DB.remove(srcimagepath);
                final File file = new File(srcimagepath);
                file.delete();
            } catch (Exception r) {
                throw new IOException(r);
            }
        }

    }

    /**
     * Restores to dstimagepath and falls back to "Gallery Vault" under the same file name; only a
     * failure of that second attempt reaches the caller, wrapped in IOException.
     */
    public void Unhide_video(String srcimagepath, String dstimagepath, Context context) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);

        try {
            FileUtils.copyFile(new File(srcimagepath), new File(dstimagepath));
            new SingleMediaScanner(context, new File(dstimagepath));
            hide_and_Unhide_DB.remove(srcimagepath);
            final File file = new File(srcimagepath);

            file.delete();
        } catch (Exception e) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery Vault");
                dir.mkdirs();
                String imagepath = dir.getPath() + "/" + new File(dstimagepath).getName();
                FileUtils.copyFile(new File(srcimagepath), new File(imagepath));
                new SingleMediaScanner(context, new File(imagepath));
                hide_and_Unhide_DB.remove(srcimagepath);
                final File file = new File(srcimagepath);
                file.delete();
            } catch (Exception r) {
                throw new IOException(r);
            }
        }

    }

    /**
     * Transfers from position 0 through the source channel's size in one transferTo call; if
     * opening dst fails, outChannel stays null and only the input is closed.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

        } finally {
            if (inChannel != null) {

                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Like Hide_Image, but the type stored with the record is OtherFilesUtility.Hiden_path_Type
     * and the hidden file is passed to SingleMediaScanner once the original is gone; any exception
     * ends the method silently.
     */
    public void Hide_OtherFiles(String imagepath, Context context, String folder_name) throws IOException {

        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);

            File newFolder = new File(Utility.pathdata + File.separator + Utility.fldername + ".OtherFiles/");
            newFolder.mkdirs();

            File src = null;
            src = new File(imagepath);

            // Creates decoy folders; the file is stored during the sixth pass
            for (int i = 0; i < 10; i++) {
                File newFolder_1 = new File(Utility.pathdata + "/" + Utility.fldername + ".OtherFiles/" + +System.currentTimeMillis());
                newFolder_1.mkdir();
                if (i == 5) {
                    String extStore;
                    // getExtension returns the text after the last dot, so for a kept type
                    // "notes.abc" is stored as ".<ms>.abc", and a name with no dot ends in ".".
                    int type = OtherFilesUtility.getFileType(imagepath);
                    // File types 4 and 8 keep their extension
                    if (type == 4 || type == 8)
                        extStore = Utility.pathdata + "/" + Utility.fldername + ".OtherFiles/" + System.currentTimeMillis() + "/." + System.currentTimeMillis() + "." + FilenameUtils.getExtension(imagepath);
                    else
                        extStore = Utility.pathdata + "/" + Utility.fldername + ".OtherFiles/" + System.currentTimeMillis() + "/." + System.currentTimeMillis();

                    File dst = null;
                    dst = new File(extStore);
                    FileUtils.copyFile(src, dst);

                    hide_and_Unhide_DB.insertApp_Data(imagepath, extStore, OtherFilesUtility.Hiden_path_Type, folder_name);

                    // Uses the generic Files collection, so the row is removed whatever media kind
                    // the file was indexed as.
                    deleteFileFromMediaStore(context.getContentResolver(), src);
                    if (src.exists()) {
                        src.delete();

                    }
                    new SingleMediaScanner(context, new File(extStore));
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Looks for the row under the canonical path first, with symbolic links resolved, e.g.
     * /sdcard/a.txt may become /storage/emulated/0/a.txt. If that matches nothing and the absolute
     * path differs, it tries the absolute path. If canonicalisation fails, the absolute path is
     * used for the first attempt.
     */
    public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[] { canonicalPath });
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[] { absolutePath });
            }
        }
    }
}
