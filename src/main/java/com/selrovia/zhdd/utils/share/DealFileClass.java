package com.selrovia.zhdd.utils.share;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for sharing files with other apps, through the app's FileProvider.
 */
public class DealFileClass {

    /** The shareable uri of {@code file} ({@code mimeType} is the type the share is sent as). */
    public static Uri getFileUri(Context context, String mimeType, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
