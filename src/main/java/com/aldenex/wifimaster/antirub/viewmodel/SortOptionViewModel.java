/*
 * Provides the fixed list of four sort options for a file list, each a numeric kind from 1 to 4
 * paired with a localized label, plus two observable flags the UI sets for selection and scanning
 * state. The index accessors map a list position to that option's label or kind.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aldenex.wifimaster.chatclean.FileCategory;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An AndroidViewModel, so the Application is available in the constructor to resolve the option
 * labels.
 */
public class SortOptionViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isScanning = new MutableLiveData<>();

    /**
     * Filled once in the constructor in a fixed order, where index i holds kind i + 1.
     */
    private List<FileCategory> sortOptions = new ArrayList<>();

    public SortOptionViewModel(@NonNull Application application) {
        super(application);
        sortOptions.add(new FileCategory(1, application.getString(R.string.cleaner_detail_group_newest)));
        sortOptions.add(new FileCategory(2, application.getString(R.string.cleaner_detail_group_oldest)));
        sortOptions.add(new FileCategory(3, application.getString(R.string.cleaner_detail_group_max)));
        sortOptions.add(new FileCategory(4, application.getString(R.string.cleaner_detail_group_min)));
    }

    /**
     * index must lie between 0 and getSortCount() - 1; anything else throws
     * IndexOutOfBoundsException.
     */
    public String getSortName(int index) {
        return sortOptions.get(index).getLabel();
    }
    public int getSortCount() {
        return sortOptions.size();
    }
    /**
     * Returns the kind, not the position; for example, index 2 returns 3, the option labelled with
     * the max-group string.
     */
    public int getSortValue(int index) {
        return sortOptions.get(index).getKind();
    }
}
