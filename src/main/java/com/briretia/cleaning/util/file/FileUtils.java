/*
 * Reports whether a path names an existing file or directory, treating null as not existing.
 */
package com.briretia.cleaning.util.file;

import java.io.File;

public class FileUtils {

    public static boolean checkFilePathExists(String path) {
        return path != null && new File(path).exists();
    }
}
