package com.ad.adwraplib.comm.firebase.bean.selfadbean;

import java.io.Serializable;
import java.util.List;

// One house ad link (a store link with "id=<package>") and its images.
public class SelfDeepLinkInfo implements Serializable {
    public String deepLinkUrl;
    public List<SelfImageInfo> imageInfoList;
}
