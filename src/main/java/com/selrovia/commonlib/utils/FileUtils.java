package com.selrovia.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util3.AlbumHelper;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the first version: decode a picture file, copy a downloaded picture or video
 * into the system gallery.
 */
public class FileUtils {

    /** The decoded picture, or null when the file is missing or not a picture. */
    public static Bitmap getPathToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean saveImage(Context context, File file) {
        return AlbumHelper.INSTANCE.saveImageToGallery(file.getPath(), file.getName());
    }

    public static boolean saveVideo(Context context, File file) {
        try {
            return AlbumHelper.INSTANCE.saveVideoToGallery(file.getPath(), file.getName());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
