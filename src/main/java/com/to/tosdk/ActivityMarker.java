package com.to.tosdk;

/**
 * Marks an activity the app opens from outside its main flow (shortcut, auto start).
 */
public interface ActivityMarker {
}
