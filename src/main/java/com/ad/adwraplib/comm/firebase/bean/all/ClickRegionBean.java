/*
 * Holds one scene's click-area setting. A region of 0 means the reduced area; any other value,
 * including the default 1, counts as not reduced.
 */
package com.ad.adwraplib.comm.firebase.bean.all;

import java.io.Serializable;

public class ClickRegionBean implements Serializable {
    public String name; // 场景
    public int region = 1; // 0 - 缩小范围 ， 1 非缩小范围
    public String toString() {
        return "ClickRegionBean{" +
                "name='" + name + '\'' +
                ", region=" + region +
                '}';
    }
}
