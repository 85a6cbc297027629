/*
 * Debug helper that appends text to a log file in the app's internal files folder.
 */
package com.calbedor.library.util;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class LogPrintUtil {
    public static final String LOG_FILE = "LogPrint.txt";

    /**
     * Appends the text to &lt;filesDir&gt;/LogPrint.txt.
     */
    public static void writeLog(String text) {
        // The true flag appends. No newline is added, so callers include their own separators.
        FileIOUtils.writeFileFromString(PathUtils.getInternalAppFilesPath() + File.separator + LOG_FILE, text, true);
    }
}
