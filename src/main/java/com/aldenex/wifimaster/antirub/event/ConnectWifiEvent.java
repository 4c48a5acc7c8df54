package com.aldenex.wifimaster.antirub.event;

/** EventBus event: a connection to the network on the detail page has been requested. */
public class ConnectWifiEvent {
}
