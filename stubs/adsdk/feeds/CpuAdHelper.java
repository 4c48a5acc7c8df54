// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.feeds;

import android.content.Context;

public class CpuAdHelper {
    public CpuAdHelper(Context context) {
    }
}
