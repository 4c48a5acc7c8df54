/*
 * Holds one text value that observers can watch; whatever a caller sets or posts on message is
 * passed on to them.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class MessageViewModel extends AndroidViewModel {

    public MutableLiveData<String> message = new MutableLiveData<>();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }
}
