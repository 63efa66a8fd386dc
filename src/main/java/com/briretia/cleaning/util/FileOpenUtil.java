package com.briretia.cleaning.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileOpenUtil {

    /**
     * MIME type from the file extension; any type when the extension is unknown.
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf(".");
        if (dot < 0) {
            return "*/*";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
