/*
 * MyBatis-Plus mapper for WindTowerStatusData rows that adds one hand-written SQL query to the
 * BaseMapper CRUD, counting the readings one equipment logged on each day of roughly the past
 * year.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface WindTowerStatusDataMapper extends BaseMapper<WindTowerStatusData> {
    /**
     * The query keeps rows for equipmentId whose time is strictly after midnight of the date 365
     * days before today, then groups them by day. Each map holds day as yyyy-MM-dd and num as the
     * row count, in ascending day order. Days with no rows do not appear, and a reading stamped
     * exactly at that midnight is left out by the strict comparison.
     */
    @Select("select date_format(t.time, '%Y-%m-%d') as day,count(*) as num from (select * from wind_tower_status_data where equipment_id=#{equipmentId} and time>Concat(DATE_SUB(CURDATE(), INTERVAL 365 DAY),' 00:00:00')) t group by t.equipment_id,date_format(t.time, '%Y-%m-%d') ORDER BY t.equipment_id,date_format(t.time, '%Y-%m-%d')")
    List<Map<String,Object>> countDataIntegrity(@Param("equipmentId") String equipmentId);
}
