/*
 * Callbacks that report a size total and then individual FileInfo items.
 */
package com.aldenex.wifimaster.filescan;

import com.aldenex.wifimaster.chatclean.FileInfo;

public interface SizeListener {
    /**
     * 回调大小。
     */
    void onSize(long size);

    /**
     * 回调文件信息。
     */
    void onItem(FileInfo info);
}
