// Stand-in for the Kuaishou ad/content SDK, which no registry serves: called members only.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** A loaded splash ad. */
public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String message);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    boolean isAdEnable();

    Fragment getFragment(SplashScreenAdInteractionListener listener);
}
