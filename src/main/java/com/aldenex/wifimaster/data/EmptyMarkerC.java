package com.aldenex.wifimaster.data;

/** EventBus event: the main screen should finish (posted from the settings screen). */
public class EmptyMarkerC {
}
