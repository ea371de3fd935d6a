// Stand-in for XUtil: FileUtils, only isFileExists.
package com.xuexiang.xutil.file;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(String filePath) {
        return filePath != null && !filePath.trim().isEmpty() && new File(filePath).exists();
    }
}
