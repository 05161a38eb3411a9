package com.fenrano.api;

/**
 * 编码提示类型
 */
public enum EncodeHintType {

    /**
     * 容错级别
     */
    ERROR_CORRECTION,

    /**
     * 字符集合
     */
    CHARACTER_SET,

    /**
     * 数据矩阵形状提示
     */
    DATA_MATRIX_SHAPE,

    /**
     * 最小值
     */
    @Deprecated
    MIN_SIZE,

    /**
     * 最大值
     */
    @Deprecated
    MAX_SIZE,

    /**
     * 边距
     */
    MARGIN,

    /**
     * PDF417紧凑模式
     */
    PDF417_COMPACT,

    /**
     * PDF417压缩模式
     */
    PDF417_COMPACTION,

    /**
     * PDF417维度
     */
    PDF417_DIMENSIONS,

    /**
     * AZTEC的图层数
     */
    AZTEC_LAYERS,

    /**
     * QR-code的版本
     */
    QR_VERSION,

    /**
     * GS1格式
     */
    GS1_FORMAT,

}
