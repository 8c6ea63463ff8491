package com.ad.adwraplib.comm.firebase.bean.selfadbean;

import java.io.Serializable;

// One house ad image: its url and a description (sent as the event label).
public class SelfImageInfo implements Serializable {
    public String url;
    public String description;
}
