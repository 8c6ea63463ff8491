/*
 * Shows a single-image self-promotion banner built from the app's own self-ad list and sends
 * funnel analytics for it. Both show methods follow one path. They report try-enter, then stop
 * through onError if the activity is dead or no 'native_banner' item exists. Otherwise they report
 * enter-scene, pick a random deep link and a random image, swap a freshly inflated view in for the
 * previous one, and report show success. The instance fields hold the latest view, scene, flag and
 * listener, and click handlers read the listener field when clicked. A click fires onClick, sends
 * a click event and opens the deep link in the Play Store app, or else in a store web URL.
 */
package ad.wrap.network.selfad;

import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_BANNER_CLICK;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_BANNER_ENTER_SCENE;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_BANNER_SHOW_SUCC;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_BANNER_TRY_ENTER;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_BANNER_CLICK;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_BANNER_ENTER_SCENE;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_BANNER_SHOW_SUCC;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_BANNER_TRY_ENTER;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ad.adwraplib.comm.firebase.bean.selfadbean.SelfAdItemInfoBean;
import com.ad.adwraplib.comm.firebase.bean.selfadbean.SelfDeepLinkInfo;
import com.ad.adwraplib.comm.firebase.bean.selfadbean.SelfImageInfo;

import androidx.annotation.NonNull;

import com.fj.hzx.hare.R;
import app.ads.remote.AdManager;
import app.ads.remote.ReportManager;
import ad.wrap.network.AbstractNativeAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

/**
 * Ad whose content comes from the local self-ad list, so there is no loading step; one instance
 * keeps the state of its most recent show call.
 */
public class SelfBannerAd extends AbstractNativeAd {
    /**
     * Listener from the latest successful show call; click handlers read this field when the click
     * happens instead of capturing it.
     */
    public FullscreenAdListener callback;
    /**
     * View added by the latest show call; the next show call removes it from its parent before
     * replacing it, so an instance does not leave earlier banners attached.
     */
    public View bannerView;
    /**
     * Analytics scene; showAtPosition derives it from the position, showNative copies its
     * argument.
     */
    public String scene = "";
    /**
     * Set by each successful show: showAtPosition always stores true, showNative stores its
     * argument.
     */
    public boolean flag = true;

    @Override
    public boolean isReady(Activity activity, AdLoadListener callback) {
        return true;
    }

    @Override
    public String getNetworkName() {
        return "self";
    }

    @Override
    public int getWeight() {
        return 8;
    }

    @Override
    public void showAtPosition(@NonNull final Activity activity, @NonNull ViewGroup container, String scene, int position, FullscreenAdListener callback) {
        // 1: first launch, 3: wake from background
        if (position == 1) {
            this.scene = "home_native_first_loading";
        } else if (position == 3) {
            this.scene = "home_native_wake_loading";
        } else {
            this.scene = "home_native_comm_loading";
        }

        ReportManager.sendEvent(INIT_NATIVE_BANNER_TRY_ENTER.withScene(this.scene).withPlatform("self"));
        // When this check fails the method reports the error after the try-enter event, so no
        // enter-scene or show event follows.
        if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) callback.onError("activity is not alive");
            return;
        }
        // A null or empty list ends the call through onError, with no view added and no
        // enter-scene event.
        List<SelfAdItemInfoBean> selfAdItemInfoBeans = AdManager.getSelfAdItems();
        if (selfAdItemInfoBeans == null || selfAdItemInfoBeans.isEmpty()) {
            if (callback != null) callback.onError("self ad list is empty");
            return;
        }
        SelfAdItemInfoBean bean = null;
        // Takes the first item whose adType is exactly 'native_banner'; later matches are ignored.
        for (SelfAdItemInfoBean adItem : selfAdItemInfoBeans) {
            if (adItem.adType.equals("native_banner")) {
                bean = adItem;
                break;
            }
        }
        if (bean == null) {
            if (callback != null) callback.onError("no native_banner self ad");
            return;
        }

        // The flag and callback are written only after all checks pass, while scene was already
        // overwritten above, so a failed call changes only scene.
        this.flag = true;
        this.callback = callback;

        ReportManager.sendEvent(INIT_NATIVE_BANNER_ENTER_SCENE.withScene(this.scene).withPlatform("self"));
        // Inflated with a null parent, so the view has no parent until it is added to container
        // below.
        View bannerView = activity.getLayoutInflater().inflate(R.layout.self_native_banner_ad, null);
        ImageView imageView = bannerView.findViewById(R.id.iv_self_ad);

        // Banner 单图
        Random random = new Random();
        // Random.nextInt(n) returns 0 to n-1, so with three deep links adIdx is 0, 1 or 2; a deep
        // link list or image list of size zero makes nextInt throw IllegalArgumentException.
        int adIdx = random.nextInt(bean.deeplinkList.size());
        SelfDeepLinkInfo deepLinkInfo = bean.deeplinkList.get(adIdx);

        int imageIdx = random.nextInt(deepLinkInfo.imageInfoList.size());
        SelfImageInfo imageInfo = deepLinkInfo.imageInfoList.get(imageIdx);
        // The url is used as given, not trimmed: a whitespace-only url is not empty to
        // TextUtils.isEmpty, so Glide is asked to load it.
        String url = imageInfo != null ? imageInfo.url : "";
        // A null image entry shows the default drawable and reports no label.
        final String label = imageInfo != null ? imageInfo.description : null;
        // Held in final locals, so the click handler opens this banner's own link and reports its
        // own label even after a later show call.
        final String deepLinkUrl = deepLinkInfo.deepLinkUrl;

        // Removes the earlier banner from whatever parent holds it, which may be a different
        // container than this call's.
        if (SelfBannerAd.this.bannerView != null && SelfBannerAd.this.bannerView.getParent() != null) {
            ((ViewGroup)SelfBannerAd.this.bannerView.getParent()).removeView(SelfBannerAd.this.bannerView);
        }
        SelfBannerAd.this.bannerView = bannerView;

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, so onClick goes to the listener of the latest
                // successful show call.
                if (SelfBannerAd.this.callback != null) {
                    SelfBannerAd.this.callback.onClick();
                }
                // Reads this.scene at click time, so if a later call changed the scene, this event
                // carries the new one.
                ReportManager.sendEvent(INIT_NATIVE_BANNER_CLICK.withScene(SelfBannerAd.this.scene).withPlatform("self").withLabel(label));
                openStore(SelfBannerAd.this, activity, deepLinkUrl);
            }
        });

        // A hidden container would keep the banner invisible even after it is added.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        container.addView(SelfBannerAd.this.bannerView);

        // Glide is bound to the application context, so the request is not tied to this activity's
        // lifecycle; while a remote url loads, the default drawable shows as placeholder.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(Utils.getApp()).load(url).placeholder(R.drawable.self_native_banner_default).into(imageView);
        } else {
            Glide.with(Utils.getApp()).load(R.drawable.self_native_banner_default).into(imageView);
        }
        // onShow and the show-success event fire as soon as the view is attached, not when the
        // image finishes loading.
        if (SelfBannerAd.this.callback != null) {
            SelfBannerAd.this.callback.onShow();
        }
        ReportManager.sendEvent(INIT_NATIVE_BANNER_SHOW_SUCC.withScene(this.scene).withPlatform("self").withLabel(label));
    }

    @Override
    public void showNative(@NonNull final Activity activity, @NonNull final ViewGroup container, String scene, boolean flag, FullscreenAdListener callback) {
        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_BANNER_TRY_ENTER.withScene(scene).withPlatform("self"));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_BANNER_TRY_ENTER.withScene(scene).withPlatform("self"));
        }

        if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) callback.onError("activity is not alive");
            return;
        }
        List<SelfAdItemInfoBean> selfAdItemInfoBeans = AdManager.getSelfAdItems();
        if (selfAdItemInfoBeans == null || selfAdItemInfoBeans.isEmpty()) {
            if (callback != null) callback.onError("self ad list is empty");
            return;
        }
        SelfAdItemInfoBean bean = null;
        for (SelfAdItemInfoBean adItem : selfAdItemInfoBeans) {
            if (adItem.adType.equals("native_banner")) {
                bean = adItem;
                break;
            }
        }
        if (bean == null) {
            if (callback != null) callback.onError("no native_banner self ad");
            return;
        }

        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_BANNER_ENTER_SCENE.withScene(scene).withPlatform("self"));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_BANNER_ENTER_SCENE.withScene(scene).withPlatform("self"));
        }

        // Unlike showAtPosition, all state, scene included, is written only after the checks pass,
        // so a failed call leaves the fields of the previous show untouched.
        this.flag = flag;
        this.scene = scene;
        this.callback = callback;

        View bannerView = activity.getLayoutInflater().inflate(R.layout.self_native_banner_ad, null);
        ImageView imageView = bannerView.findViewById(R.id.iv_self_ad);

        // Banner 单图
        Random random = new Random();
        int adIdx = random.nextInt(bean.deeplinkList.size());
        SelfDeepLinkInfo deepLinkInfo = bean.deeplinkList.get(adIdx);

        int imageIdx = random.nextInt(deepLinkInfo.imageInfoList.size());
        SelfImageInfo imageInfo = deepLinkInfo.imageInfoList.get(imageIdx);
        // Trimmed here, so a whitespace-only url, like a missing one, gets the default drawable.
        String url = imageInfo != null && imageInfo.url != null ? imageInfo.url.trim() : "";
        final String label = imageInfo != null ? imageInfo.description : null;
        final String deepLinkUrl = deepLinkInfo.deepLinkUrl;

        if (SelfBannerAd.this.bannerView != null && SelfBannerAd.this.bannerView.getParent() != null) {
            ((ViewGroup)SelfBannerAd.this.bannerView.getParent()).removeView(SelfBannerAd.this.bannerView);
        }
        SelfBannerAd.this.bannerView = bannerView;

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SelfBannerAd.this.callback != null) {
                    SelfBannerAd.this.callback.onClick();
                }
                // Uses the flag and scene captured from this call's arguments, not the fields, so
                // a later show call does not change which events this banner's click sends.
                if (flag) {
                    ReportManager.sendEvent(INIT_NATIVE_BANNER_CLICK.withScene(scene).withPlatform("self").withLabel(label));
                } else {
                    ReportManager.sendEvent(REPEAT_NATIVE_BANNER_CLICK.withScene(scene).withPlatform("self").withLabel(label));
                }
                openStore(SelfBannerAd.this, activity, deepLinkUrl);
            }
        });

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        container.addView(SelfBannerAd.this.bannerView);

        if (!TextUtils.isEmpty(url)) {
            Glide.with(Utils.getApp()).load(url).placeholder(R.drawable.self_native_banner_default).into(imageView);
        } else {
            Glide.with(Utils.getApp()).load(R.drawable.self_native_banner_default).into(imageView);
        }
        if (SelfBannerAd.this.callback != null) {
            SelfBannerAd.this.callback.onShow();
        }
        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_BANNER_SHOW_SUCC.withScene(scene).withPlatform("self").withLabel(label));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_BANNER_SHOW_SUCC.withScene(scene).withPlatform("self").withLabel(label));
        }
    }

    /**
     * Static entry used by the click handlers; it runs openStoreLink on the given instance.
     */
    public static void openStore(SelfBannerAd self, Activity activity, String deepLink) {
        self.openStoreLink(activity, deepLink);
    }

    /**
     * Does nothing for a dead activity or an empty link. Otherwise it first aims the link at the
     * Play Store app package; if no activity there can handle it, it rebuilds a store web URL from
     * the text after 'id='.
     */
    private void openStoreLink(Activity activity, String deepLink) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deepLink));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                String storeDeepLink = "https://play.google.com/store/apps/details?id=" + deepLink.substring(deepLink.indexOf("id=") + 3);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(storeDeepLink));
                activity.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for an instance's current listener.
     */
    public static FullscreenAdListener getCallback(SelfBannerAd self) {
        return self.callback;
    }
}
