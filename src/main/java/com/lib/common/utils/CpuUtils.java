/*
 * Reads the first thermal zone's sysfs temperature file and returns it as a float, scaled down by
 * 1000 on SDK levels above 23. readFileUntil performs the read with StrictMode disk reads allowed,
 * returning null on failure, which leaves the temperature at 0.
 */
package com.lib.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.StrictMode;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CpuUtils {
    private static final String TAG = "CpuUtils";

    /**
     * 获取cpu温度
     */
    public static float getCpuTemperature() {
        // 获取CPU温度
        String tempString = readFileUntil("/sys/devices/virtual/thermal/thermal_zone0/temp", '\n');
        // Stays 0 when the file can't be read or its text doesn't parse.
        float temp = 0.0F;
        if (tempString != null) {
            try {
                temp = Long.parseLong(tempString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Example: "45000" becomes 45.0 above SDK 23, but is returned unchanged otherwise.
            if (Build.VERSION.SDK_INT > 23) {
                temp /= 1000.0F;
            }
        }

        DebugLog.log(TAG, "getCpuTemperature", temp);

        return temp;
    }

    /**
     * 获取文件内容，读到结束字符为止
     */
    @SuppressLint("NewApi")
    private static String readFileUntil(String fileName, char endChar) {
        byte[] buffer = new byte[4096];
        // The previous policy is restored in finally, even when the read fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(fileName);
            // A single read of up to 4096 bytes, so longer content is cut off.
            int readBytes = fis.read(buffer);

            fis.close();
            // Nulled so the finally block does not close the stream again.
            fis = null;

            if (readBytes > 0) {
                int i = 0;
                // Stops at the first endChar or at the end of the bytes read; "45000\n" gives i =
                // 5.
                while (i < readBytes && buffer[i] != endChar) {
                    i++;
                }

                return new String(buffer, 0, i);
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }

        // Reached for an empty file or any read error.
        return null;
    }
}
