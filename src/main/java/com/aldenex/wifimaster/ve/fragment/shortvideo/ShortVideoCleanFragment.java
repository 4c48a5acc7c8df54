/*
 * Runs the deletion step of short-video cleanup and shows its progress while it happens. In
 * onCleanStart it takes the ViewModel scoped to the host activity, so it sees the selection made
 * on the list page. It attaches observers for the freed-size total and for each removed file, and
 * only then starts deletion. Every freed-size value is cached, so prepareCleanPage can later give
 * the last total to the activity. The observers are tied to this fragment's lifecycle, so they
 * stop getting updates once the fragment is destroyed.
 */
package com.aldenex.wifimaster.ve.fragment.shortvideo;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.ShortVideoJunkViewModel;
import com.aldenex.wifimaster.clean.rubbish.JunkFile;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.ve.fragment.CommonCleanFragment;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Clean-progress page for short videos. It reads the freed size and each removed file from the
 * activity-scoped ShortVideoJunkViewModel that the list page also uses.
 */
public class ShortVideoCleanFragment extends CommonCleanFragment {

    /**
     * Assigned only in onCleanStart and null before it. The removed-file observer reads
     * totalSelectedSize through this field.
     */
    private ShortVideoJunkViewModel viewModel;

    /**
     * Latest value from freedSize, overwritten on each emission, so it always holds the running
     * total and not a per-file amount.
     */
    private long lastFreedSize;

    /**
     * Gives the fragment an empty argument Bundle, so getArguments() returns non-null even though
     * nothing is stored in it.
     */
    public static ShortVideoCleanFragment newInstance() {
        Bundle args = new Bundle();
        if(Build.VERSION.SDK_INT < 21){
            ReportHelper.report(null);
            DebugLog.log("joajfger","amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        ShortVideoCleanFragment fragment = new ShortVideoCleanFragment();
        if(Build.VERSION.SDK_INT < 21){
            FirstRunTracker.getAppId();
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
        }
        fragment.setArguments(args);
        if(Build.VERSION.SDK_INT < 21){
            AppUtils.refresh();
        }
        return fragment;
    }

    /**
     * Ad scene this cleaning page reports to the base class.
     */
    @Override
    public AdScene getAdScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    /**
     * Hands the last freed size to the activity. lastFreedSize is still 0 if freedSize has not
     * emitted yet. The cast throws ClassCastException unless the host is a
     * ShortVideoCleanActivity.
     */
    @Override
    public void prepareCleanPage() {
        ((ShortVideoCleanActivity) getActivity()).showCleanResult(lastFreedSize);
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
        }
    }

    @Override
    public void onCleanStart() {
        // Scoping the provider to the activity returns the same ShortVideoJunkViewModel instance
        // the list fragment filled. getActivity() must be non-null here, so this only works while
        // the fragment is attached.
        viewModel = new ViewModelProvider(getActivity()).get(ShortVideoJunkViewModel.class);
        if(Build.VERSION.SDK_INT < 21){
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            AppUtils.refresh();
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            System.out.println("h"+"a"+"ha"+"ha");
            ReportHelper.report(null);
        }
        // Each freed-size emission is unboxed into the long field, so a null value would throw
        // NullPointerException.
        viewModel.freedSize.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                lastFreedSize = aLong;
                if(Build.VERSION.SDK_INT < 21){
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                    System.out.println("hahaha");
                }
                // Hands the running total to the base class display, for example 52428800 bytes
                // after the second of two 25 MB files.
                setCleanSize(aLong);
                if(Build.VERSION.SDK_INT < 21){
                    FirstRunTracker.getAppId();
                    System.out.println("h"+"a"+"ha"+"ha");
                    DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                }
            }
        });

        // Fires once for each file the model reports as removed. It shows that file's name next to
        // totalSelectedSize, the size of the whole selection, not the amount freed so far.
        viewModel.removedFile.observe(this, new Observer<JunkFile>() {
            @Override
            public void onChanged(JunkFile junkFile) {
                setCleanResult(junkFile.name, viewModel.totalSelectedSize);
                if(Build.VERSION.SDK_INT < 21){
                    Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                }
            }
        });
        // Called only after both observers are attached, so values set during deletion reach them;
        // a LiveData observer added later would receive only the latest value.
        viewModel.deleteSelected();
        if(Build.VERSION.SDK_INT < 21){
            DebugLogger.log("cj"+"aorm"+"co"+"j,vjho"+"gj"+"ari");
            Toast.makeText(null,"jocr"+"e"+"jda"+"jre",Toast.LENGTH_LONG);
            DebugLog.log("jo"+"a"+"jfge"+"r","a"+"mvajr"+"o"+"ear");
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null,"i0kr98v"+"are",Toast.LENGTH_LONG);
        }
    }

    /**
     * Page identifier used for statistics reporting on this screen.
     */
    @Override
    public AppSaPage getAppSaPage() {
        return AppSaPage.SHORT_VIDEO_CLEAN_DETAIL;
    }

    /**
     * Fixed function key string handed to the base class.
     */
    @Override
    public String getFuncName() {
        return "key_main_entry_short_video";
    }
}
