// Stand-in for the Kuaishou ad/content SDK, which no registry serves: called members only.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/**
 * A short-video content page. The service has nothing to serve: the page shows no videos, and once
 * its fragment starts every page-load listener hears onLoadError.
 */
public class KsContentPage {
    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int pageIndex);

        void onLoadFinish(KsContentPage page, int pageIndex);

        void onLoadError(KsContentPage page, String message);
    }

    /** An item the host inserts between the videos of a page. */
    public abstract static class SubShowItem {
        public abstract View instantiateItem();

        public void onPageCreate() {
        }

        public void onPageResume() {
        }

        public void onPagePause() {
        }

        public void onPageDestroy() {
        }

        public void onPageVisibleChange(boolean isVisible) {
        }

        public abstract int getItemViewType();
    }

    /** The page's view: empty, since there is no content. */
    public static class ContentFragment extends Fragment {
        private KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onStart() {
            super.onStart();
            if (page != null) {
                page.reportNoContent();
            }
        }
    }

    private final List<OnPageLoadListener> listeners = new ArrayList<>();

    KsContentPage() {
    }

    /** Host items have no page to go into, so the switch and the items are not kept. */
    public void setAddSubEnable(boolean enabled) {
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        listeners.add(listener);
    }

    /** Free places for host items in the current page: none, as no page has loaded. */
    public int getSubCountInPage() {
        return 0;
    }

    public void addSubItem(List<SubShowItem> items) {
    }

    public Fragment getFragment() {
        ContentFragment fragment = new ContentFragment();
        fragment.page = this;
        return fragment;
    }

    private void reportNoContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnPageLoadListener listener : new ArrayList<>(listeners)) {
                    listener.onLoadError(KsContentPage.this, "no content");
                }
            }
        });
    }
}
