package com.evravex.biz.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description 平均风速，平均风功率密度dto
 */
@Data
public class SpeedAndDensityDto {
    /** 平均风速 */
    private BigDecimal windSpeed;

    /** 平均风能密度 */
    private BigDecimal windPowerDensity;
}
