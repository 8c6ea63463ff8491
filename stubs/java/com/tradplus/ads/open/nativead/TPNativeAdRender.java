package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TPNativeAdRender of the TradPlus SDK: the app's layout for a native ad. Each setter
 * names an asset view and whether a tap on it counts as an ad click.
 */
public abstract class TPNativeAdRender {
    /** The views of the last rendered ad that take clicks. */
    final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView adView);

    public void setIconView(ImageView view, boolean clickable) {
        register(view, clickable);
    }

    public void setTitleView(TextView view, boolean clickable) {
        register(view, clickable);
    }

    public void setSubTitleView(TextView view, boolean clickable) {
        register(view, clickable);
    }

    public void setCallToActionView(TextView view, boolean clickable) {
        register(view, clickable);
    }

    public void setAdChoicesContainer(FrameLayout view, boolean clickable) {
        register(view, clickable);
    }

    private void register(View view, boolean clickable) {
        if (view != null && clickable) clickViews.add(view);
    }
}
