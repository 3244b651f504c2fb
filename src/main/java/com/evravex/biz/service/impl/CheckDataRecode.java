/*
 * Flags stuck readings in a status record. Each non-null BigDecimal field other than airDensity is
 * compared with the last value seen for that field, kept in static maps shared by every instance.
 * When a value stays equal until at least DEAD_MINUTES after its run began, the field is listed as
 * dead. Records must be fed in time order, and callers clear map before a new pass, which clears
 * the last readings too.
 */
package com.evravex.biz.service.impl;

import com.evravex.biz.domain.FakeDataRecord;
import com.evravex.biz.domain.WindTowerStatusData;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 数据检查：死值判定
 * 一个读数从其 DeadDataStartTime 起保持不变达到 DEAD_MINUTES 分钟，即记为死值，
 * 字段名记入 abnormalType，判定原因记入 abnormalData。
 */
public class CheckDataRecode {

    /** 各字段上一次的读数 */
    private static final Map<String, BigDecimal> LAST_VALUE = new HashMap<>();

    /** 各字段死值开始时间，key 为 字段名+DeadDataStartTime；每个文件解析前清空（连同上一次的读数）并以文件日期填充 */
    public static Map<String, DateTime> map = new HashMap<String, DateTime>() {
        // Overriding clear keeps the two maps in step, so an old reading cannot count toward a run
        // in a new pass.
        @Override
        public void clear() {
            super.clear();
            LAST_VALUE.clear();
        }
    };

    /** 读数保持不变多久算死值（分钟） */
    private static final int DEAD_MINUTES = 60;

    /**
     * 检查一条记录的各读数，标记死值后返回该记录
     */
    public WindTowerStatusData checkValue(WindTowerStatusData windTowerStatusData, long time) {
        List<String> deadFields = new ArrayList<>();
        try {
            for (Field field : WindTowerStatusData.class.getDeclaredFields()) {
                // Reflection covers every declared BigDecimal field, including ones added later;
                // only airDensity is skipped.
                if (field.getType() != BigDecimal.class || field.getName().equals("airDensity")) {
                    continue;
                }
                field.setAccessible(true);
                BigDecimal value = (BigDecimal) field.get(windTowerStatusData);
                if (value == null) {
                    continue;
                }
                String key = field.getName() + "DeadDataStartTime";
                // put stores this reading and returns the previous one in a single step, so the
                // next record compares against this one.
                BigDecimal last = LAST_VALUE.put(field.getName(), value);
                if (last == null || last.compareTo(value) != 0) {
                    // On a changed value the run restarts at this record's time. On the first
                    // reading after a clear, a pre-filled start is kept, so the run counts from
                    // that earlier moment.
                    if (last != null || !map.containsKey(key)) {
                        map.put(key, new DateTime(time));
                    }
                } else if (!map.get(key).plusMinutes(DEAD_MINUTES).isAfter(time)) {
                    // Dead once time reaches start plus 60 minutes. A run starting at 10:00 is
                    // still live at 10:59 and dead at 11:00, since 11:00 is not after 11:00.
                    deadFields.add(field.getName());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // A record with no dead field is returned untouched, so marks already on it stay; callers
        // clear them first for a fresh check.
        if (!deadFields.isEmpty()) {
            windTowerStatusData.setAbnormalData(FakeDataRecord.IrrationalDataType.DeadVal.name());
            windTowerStatusData.setAbnormalType(String.join(",", deadFields));
        }
        return windTowerStatusData;
    }
}
