// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.nativead;

import android.app.Activity;

public interface NativeAd {
    void show(Activity activity);

    void destroy();

    void pause();

    void resume();

    boolean consumeBack();
}
