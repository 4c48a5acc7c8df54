// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;

public interface TANativeAdRender {
    ViewGroup createView(Context context, TANativeAdData data);

    View getAdView();

    TextView getTitleView();

    List<View> getClickViews();
}
