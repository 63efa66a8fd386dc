// Stand-in for the unserved ZXingLite (com.king.zxing): reads a scan result from the "SCAN_RESULT" extra of the scan screen's answer.
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    public static String parseScanResult(Intent data) {
        return data != null ? data.getStringExtra(SCAN_RESULT) : null;
    }
}
