package com.ad.adwraplib.comm.firebase.bean;

import java.io.Serializable;

/**
 * Click count per ad type; count applies only to the stored date.
 */
public class LocalIntClickBean implements Serializable {
    public String adType = "";  // 广告 类型
    public String date = ""; // 缓存的 日期
    public int count = 0; // 在 这个日期内 已经 点击 了 多少次

    public String toString() {
        return "LocalIntClickBean{" +
                "adType='" + adType + '\'' +
                ", date='" + date + '\'' +
                ", count=" + count +
                '}';
    }
}
