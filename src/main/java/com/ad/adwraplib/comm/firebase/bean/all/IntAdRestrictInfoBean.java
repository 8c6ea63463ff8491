package com.ad.adwraplib.comm.firebase.bean.all;

import java.io.Serializable;

// 在 firebase 中 对 广告位 的 点击 限制信息
public class IntAdRestrictInfoBean implements Serializable {
    public String name; // 场景
    /**
     * Only exactly 1 enables restriction; without an entry the limit defaults to 20.
     */
    public int open; // 0 - 不点击限制， 1 - 点击限制
    public int clickLimitValue; // 点击 限制 值
}
