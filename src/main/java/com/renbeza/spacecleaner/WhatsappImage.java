package com.renbeza.spacecleaner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders and sizes the space cleaner reads from external storage. Each new instance points the
 * four folder fields at the current external storage. The large-file lists come from the media
 * store rows whose file on disk is at least the size limit of its kind.
 */
public class WhatsappImage {

    public static File whatsappFiles, downloadfile, facebookfile, messangerfile;
    /**
     * Byte totals of the last large-file lists, written by the matching getLarge*File.
     */
    public static long LargeImageSize, LargeVideoSize, LargeAudioSize;

    static final long LARGE_IMAGE = 1024 * 1024, LARGE_VIDEO = 10 * 1024 * 1024, LARGE_AUDIO = 5 * 1024 * 1024;

    public WhatsappImage() {
        File root = Environment.getExternalStorageDirectory();
        whatsappFiles = new File(root, "WhatsApp/Media");
        downloadfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        facebookfile = new File(root, "DCIM/Facebook");
        messangerfile = new File(root, "Pictures/Messenger");
    }

    public ArrayList<Clean_File_data> getLargeImageFile(Context context) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        LargeImageSize = large_media_file(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, LARGE_IMAGE, list);
        return list;
    }

    public ArrayList<Clean_File_data> getLargeVideoFile(Context context) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        LargeVideoSize = large_media_file(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, LARGE_VIDEO, list);
        return list;
    }

    public ArrayList<Clean_File_data> getLargeAudioFile(Context context) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        LargeAudioSize = large_media_file(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA, LARGE_AUDIO, list);
        return list;
    }

    /**
     * Adds every media row of uri whose file exists and holds at least limit bytes, and returns
     * their byte total. The path kept is the row's DATA, by which DeletServics deletes the row.
     */
    private long large_media_file(Context context, Uri uri, String data, long limit, ArrayList<Clean_File_data> list) {
        long total = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{data}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (file.isFile() && file.length() >= limit) {
                    list.add(file_data(file, context));
                    total += file.length();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    /**
     * Every file under folder, at any depth: the same files whose bytes getDirectorySize adds up.
     */
    public ArrayList<Clean_File_data> Whatsapp_file(File folder, Context context) {
        ArrayList<Clean_File_data> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    list.addAll(Whatsapp_file(file, context));
                } else {
                    list.add(file_data(file, context));
                }
            }
        }
        return list;
    }

    private static Clean_File_data file_data(File file, Context context) {
        Clean_File_data clean_file_data = new Clean_File_data();
        clean_file_data.setFileName(file.getName());
        clean_file_data.setFilePath(file.getPath());
        clean_file_data.setFilesSize(format_long(file.length(), context));
        return clean_file_data;
    }

    /**
     * Bytes of a file, or of all files under a folder; 0 for a missing path.
     */
    public static long getDirectorySize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirectorySize(child);
            }
        }
        return size;
    }

    /**
     * A size with its unit, e.g. "12.50 MB".
     */
    public static String format_long(long size, Context context) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * A size in gigabytes, for comparing used and total storage.
     */
    public static float formatFileSize(long size) {
        return size / (1024f * 1024f * 1024f);
    }
}
