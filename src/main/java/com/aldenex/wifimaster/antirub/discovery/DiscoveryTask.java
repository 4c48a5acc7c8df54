package com.aldenex.wifimaster.antirub.discovery;

import android.os.AsyncTask;

/**
 * A background sweep over an address range. Progress values are found hosts (HostBean) or the
 * percentage done (Integer); the result is the number of hosts found.
 */
public abstract class DiscoveryTask extends AsyncTask<Void, Object, Integer> {

    /** This device's own address. */
    protected long networkAddress;
    protected long rangeStart;
    protected long rangeEnd;

    public void setRange(long networkAddress, long rangeStart, long rangeEnd) {
        this.networkAddress = networkAddress;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
