/*
 * Carries the area dictionary as three flat lists, one per level, not as a nested tree. Level-two
 * items point up by A1SN and level-three items by A2SN, so a caller rebuilds the hierarchy by
 * matching those serials. Each list is null until set.
 */
package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * 获取地区字典
 */
public class DictAreaViewModel {
    /**
     * 地区级别1列表
     */
    public List<DictArea1ViewModel> Area1s;
    /**
     * 地区级别2列表
     */
    public List<DictArea2ViewModel> Area2s;
    /**
     * 地区级别3列表
     */
    public List<DictArea3ViewModel> Area3s;

    public List<DictArea1ViewModel> getArea1s() {
        return Area1s;
    }

    public void setArea1s(List<DictArea1ViewModel> area1s) {
        Area1s = area1s;
    }

    public List<DictArea2ViewModel> getArea2s() {
        return Area2s;
    }

    public void setArea2s(List<DictArea2ViewModel> area2s) {
        Area2s = area2s;
    }

    public List<DictArea3ViewModel> getArea3s() {
        return Area3s;
    }

    public void setArea3s(List<DictArea3ViewModel> area3s) {
        Area3s = area3s;
    }
}
