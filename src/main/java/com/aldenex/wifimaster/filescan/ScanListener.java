/*
 * Callbacks for a scan: its start, its progress and each file found, with a type code.
 */
package com.aldenex.wifimaster.filescan;

import com.aldenex.wifimaster.chatclean.FileInfo;

public interface ScanListener {
    /** 开始扫描 */
    void onStart();
    /** 进度 */
    void onProgress(int progress);
    /** 发现新文件 */
    void onFound(int type, FileInfo file);
}
