/*
 * Builds two paths under the external storage root: a clean folder returned without being created,
 * and Luban/image, created if possible and returned either way.
 */
package com.briretia.cleaning.util;

import android.os.Environment;

import java.io.File;

public class FilesNewUtls {
    public static File getFileDownFile(){
      return new File(Environment.getExternalStorageDirectory(),  "clean");
    }

    public static String getLubanPath(){
        String dirPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(dirPath);
        if (file.mkdirs()) {
        }
        return dirPath;
    }


}
