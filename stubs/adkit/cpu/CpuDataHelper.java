// Stand-in for the in-house ad layer (adkit.*), which no registry serves: called members only.
package adkit.cpu;

import android.content.Context;

public class CpuDataHelper {
    public CpuDataHelper(Context context) {
    }
}
