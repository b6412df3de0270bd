/*
 * Gson-mapped thresholds in three tiers (best, high and middle) for memory size and for maximum
 * CPU frequency, plus a main CPU core count. Defaults fall from best to middle: 4, 3 and 2 for
 * memory, and 2500, 2200 and 1600 for CPU.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

data class AlphaDeviceJudeArgument(
        @SerializedName("best_memory_size")
        val bestMemorySize: Int = 4,
        @SerializedName("high_memory_size")
        val highMemorySize: Int = 3,
        @SerializedName("middle_memory_size")
        val middleMemorySize: Int = 2,
        /**
         * cpu频率
         */
        @SerializedName("best_cpu_max_hz")
        val bestCpuMaxHz: Int = 2500,
        @SerializedName("high_cpu_max_hz")
        val highCpuMaxHz: Int = 2200,
        @SerializedName("middle_cpu_max_hz")
        val middleCpuMaxHz: Int = 1600,
        /**
         * 默认可支持的主要cpu核数
         */
        @SerializedName("goods_cpu_cores_num")
        val goodsCpuCoresNum: Int = 8
)
