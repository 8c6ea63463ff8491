package com.tradplus.ads.base.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * Stand-in for TPImageLoader of the TradPlus SDK. Offline, an image is a grey placeholder.
 */
public class TPImageLoader {
    private static final TPImageLoader instance = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        if (view != null) view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}
