/*
 * Static helpers for the ad-junk scan. One buckets scan entries into lists keyed by package name.
 * The other turns a stored relative path into a full one by putting the root path in front of it.
 */
package com.aldenex.wifimaster.apkscan;

import com.lib.common.utils.FileSizeFormatter;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JunkGrouper {

    /**
     * Entries keep their input order within each bucket. A null packageName becomes a HashMap null
     * key. An empty input list gives an empty map.
     */
    public static Map<String, List<RubbishEntity>> groupByKey(List<RubbishEntity> fileEntityList) {
        Map<String, List<RubbishEntity>> stringListMap = new HashMap<>();
        for (RubbishEntity rubbishEntity : fileEntityList) {
            List<RubbishEntity> rubbishEntityList = stringListMap.get(rubbishEntity.packageName);
            if (rubbishEntityList == null) {
                rubbishEntityList = new ArrayList<>();
                stringListMap.put(rubbishEntity.packageName, rubbishEntityList);
            }
            rubbishEntityList.add(rubbishEntity);
        }
        return stringListMap;
    }

    public static String addPrefix(String filePath) {
        return FileSizeFormatter.getRootPath() + filePath;
    }
}
