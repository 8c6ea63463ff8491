/*
 * Pairs a name with an integer. RegionAdConfigInfo.getCommValue looks it up by name, ignoring
 * case.
 */
package com.ad.adwraplib.comm.firebase.bean.all;

import java.io.Serializable;

public class CommValueBean implements Serializable {
    public String name; // 场景
    public int value;
    public String toString() {
        return "CommValueBean{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
