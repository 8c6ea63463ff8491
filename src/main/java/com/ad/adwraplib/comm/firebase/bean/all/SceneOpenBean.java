/*
 * Holds one scene's show percent and per-channel switches. Every number defaults to 1, and
 * RegionAdConfigInfo turns a channel on only when its value is exactly 1.
 */
package com.ad.adwraplib.comm.firebase.bean.all;

import java.io.Serializable;

public class SceneOpenBean implements Serializable {
    public String name; // 场景
    public int open = 1; // 占比
    public int useSelf = 1; // 1 - 启用
    public int useTrad1 = 1; // 1 - 启用
    public int useTrad2 = 1; // 1 - 启用
    public int useAdm = 1; // 1 - 启用

    @Override
    public String toString() {
        return "SceneOpenBean{" +
                "name='" + name + '\'' +
                ", open=" + open +
                ", useSelf=" + useSelf +
                ", useTrad1=" + useTrad1 +
                ", useTrad2=" + useTrad2 +
                ", useAdm=" + useAdm +
                '}';
    }
}
