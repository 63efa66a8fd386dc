// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): file types a picker may hand back, by file name suffix.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG(".jpg", ".jpeg"),
    PNG(".png"),
    MP4(".mp4");

    private final String[] suffixes;

    MimeType(String... suffixes) {
        this.suffixes = suffixes;
    }

    public boolean matches(String fileName) {
        String name = fileName.toLowerCase();
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
