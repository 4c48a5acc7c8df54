package com.lib.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base. It inflates getLayoutId(), binds the fragment's views through its generated
 * ViewBinding, then runs readArguments, initStatusBar, initView and onViewCreated(View) in that
 * order. onLazyLoad runs once, on the first onResume, so a page in a pager loads only when it is
 * first shown. Bound views are released in onDestroyView, subscriptions in onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    /**
     * Reads the fragment arguments into fields before any view set-up.
     */
    protected void readArguments(View view) {
    }

    /**
     * Adapts the content view to the status bar.
     */
    protected void initStatusBar(@NonNull View contentView) {
    }

    /**
     * Sets up the bound views.
     */
    protected void initView(View view) {
    }

    /**
     * Runs last, once the views are bound and set up.
     */
    protected void onViewCreated(View view) {
    }

    /**
     * Runs once, the first time the fragment is resumed.
     */
    public void onLazyLoad() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        readArguments(view);
        initStatusBar(view);
        initView(view);
        onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * True while the fragment is attached to a live activity and still holds its view, so that
     * late callbacks may touch the views.
     */
    public boolean isAlive() {
        Activity activity = getActivity();
        return isAdded() && !isRemoving() && getView() != null
                && activity != null && !activity.isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
