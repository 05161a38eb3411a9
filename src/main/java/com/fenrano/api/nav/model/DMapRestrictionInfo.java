/*
 * Holds restriction details; titleType is fixed at construction, while tips, title and cityCode
 * are public fields set afterwards.
 */
package com.fenrano.api.nav.model;

/**
 * 导航限行信息
 */
public class DMapRestrictionInfo {
    public final int titleType;
    public String tips;
    public String restrictionTitle;
    public int cityCode;

    public DMapRestrictionInfo(int titleType) {
        this.titleType = titleType;
    }

    public int getTitleType() {
        return titleType;
    }
}
