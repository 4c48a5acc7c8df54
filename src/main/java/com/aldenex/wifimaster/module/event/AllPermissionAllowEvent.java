package com.aldenex.wifimaster.module.event;

/** EventBus event: every permission on the permission page has been granted. */
public class AllPermissionAllowEvent {
}
