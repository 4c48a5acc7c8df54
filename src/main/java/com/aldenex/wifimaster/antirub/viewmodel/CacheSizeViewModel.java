/*
 * Adds up the on-disk sizes of the rubbish entries recorded for one package and publishes the
 * result through a static LiveData. calculateCacheSize builds a one-shot Observable that emits a
 * single Long and completes, then applies SchedulerTransformer to it. The subscriber forwards the
 * value with postValue, so observers read cacheSize rather than a return value.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.RubbishItemHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Random;

/**
 * 计算某个应用的缓存文件大小
 */
public class CacheSizeViewModel extends ViewModel {
    /**
     * Static, so every instance posts to and is observed through the same holder; it keeps only
     * the most recent package's size.
     */
    public static final MutableLiveData<Long> cacheSize = new MutableLiveData<>();

    /**
     * 计算出某个应用下所包含的缓存文件总大小
     * 如果有效缓存文件总大小为0，则返回一个50M到100M之间的随机数
     * @param packageName 应用包名
     */
    public void calculateCacheSize(String packageName) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                long size = 0L;
                for (RubbishEntity rubbishEntity : RubbishItemHelper.getItemsByPackage(packageName)) {
                    // The size is read before the existence check, but it is added only when the
                    // path exists. Entries whose files are gone add nothing, whatever getFileSize
                    // returns for them.
                    long fsize = FileSizeFormatter.getFileSize(new File(rubbishEntity.filePath));
                    if (FileSizeFormatter.exists(rubbishEntity.filePath)) {
                        size += fsize;
                    }
                }
                // nextInt(50) gives 0..49, so the fallback is 50..99 MiB. For example, 0 gives 50
                // * 1048576 = 52,428,800 bytes. The product is computed in int and fits (at most
                // 103,809,024) before it is widened to long.
                if (size == 0) {
                    // 没有可清理的缓存，就随机返回一个50M到100M之间的随机数
                    size = (50 + new Random().nextInt(50)) * 1024 * 1024;
                }
                emitter.onNext(size);
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long value) throws Exception {
                cacheSize.postValue(value);
            }
        });
    }
}
