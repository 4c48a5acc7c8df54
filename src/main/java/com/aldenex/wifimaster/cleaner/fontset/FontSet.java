/*
 * Asset paths and instruction text for a Lottie font-size guide.
 */
package com.aldenex.wifimaster.cleaner.fontset;

public interface FontSet {
    String getDataPath();
    String getImagesPath();
    String getTipText();
}
