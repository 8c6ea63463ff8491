/*
 * Builds a native banner ad view from the tp_native_banner_ad_unit_reduce layout. It fills the
 * view the same way NormalNativeBannerRender does but registers the parts differently. Each
 * renderAdView call inflates a new layout, copies the icon, title, subtitle and call-to-action
 * from the ad into their views, and passes every view to the TradPlus base class setters.
 */
package app.ads.render.nativebanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import com.fj.hzx.hare.R;
import app.util.Logger;
import com.blankj.utilcode.util.Utils;

public class ReduceNativeBannerRender extends TPNativeAdRender {
    @Override
    public ViewGroup createAdLayoutView() {
        // Uses the application context and a null parent, so the inflated root is detached and
        // carries no layout params from a parent.
        LayoutInflater layoutInflater = (LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Logger.logDebug("Tradrender", "ReduceNativeBannerRender createAdLayoutView");

        return (ViewGroup) layoutInflater.inflate(R.layout.tp_native_banner_ad_unit_reduce, null);
    }

    @Override
    public ViewGroup renderAdView(TPNativeAdView tpNativeAdView) {

        ViewGroup viewGroup = createAdLayoutView();
        ImageView mIconImage = viewGroup.findViewById(R.id.tp_native_icon_image);
        if (mIconImage != null) {
            // Prefers the drawable already on the ad, and TPImageLoader fetches the URL only when
            // no drawable exists; with neither, the view keeps its layout default.
            if (tpNativeAdView.getIconImage() != null) {
                mIconImage.setImageDrawable(tpNativeAdView.getIconImage());
            } else {
                if (tpNativeAdView.getIconImageUrl() != null) {
                    TPImageLoader.getInstance().loadImage(mIconImage, tpNativeAdView.getIconImageUrl());
                }
            }
        }

        TextView mTitle = viewGroup.findViewById(R.id.tp_native_title);
        if (mTitle != null) {
            if (tpNativeAdView.getTitle() != null) {
                mTitle.setText(tpNativeAdView.getTitle());
            }

        }

        TextView mText = viewGroup.findViewById(R.id.tp_native_text);
        if (mText != null) {
            if (tpNativeAdView.getSubTitle() != null) {
                mText.setText(tpNativeAdView.getSubTitle());
            }
        }


        Button mButton = viewGroup.findViewById(R.id.tp_native_cta_btn);
        if (mButton != null) {
            if (tpNativeAdView.getCallToAction() != null) {
                mButton.setText(tpNativeAdView.getCallToAction());
            }
        }



        FrameLayout mAdChoicesContainer = viewGroup.findViewById(R.id.tp_ad_choices_container);

        // Only the call-to-action button is registered with true. The icon, title, subtitle and ad
        // choices container get false, and any view missing from the layout is passed as null.
        setIconView(mIconImage, false);
        setTitleView(mTitle, false);
        setSubTitleView(mText, false);
        setCallToActionView(mButton, true);
        setAdChoicesContainer(mAdChoicesContainer, false);

        Logger.logDebug("Tradrender", "ReduceNativeBannerRender renderAdView");
        return viewGroup;
    }
}
