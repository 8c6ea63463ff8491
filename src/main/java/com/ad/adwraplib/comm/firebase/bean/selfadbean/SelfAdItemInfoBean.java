package com.ad.adwraplib.comm.firebase.bean.selfadbean;

import java.io.Serializable;
import java.util.List;

// One house ad item of the remote "SelfAdInfo" list: its type ("native_banner" or "native") and links.
public class SelfAdItemInfoBean implements Serializable {
    public String adType;
    public List<SelfDeepLinkInfo> deeplinkList;
}
