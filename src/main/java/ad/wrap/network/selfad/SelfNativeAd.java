/*
 * Shows a single-image self-promotion native ad from the app's own self-ad list, choosing INIT or
 * REPEAT analytics events by flag. It checks the activity, reports try-enter and finds the first
 * 'native' item. It then reports enter-scene, picks a random deep link and image, loads the image,
 * swaps the new view in for the previous one and reports show success. All state is static, so one
 * current view, scene, flag and listener are shared across every caller. A click forwards onClick
 * to the current listener, sends a click event and opens the deep link in the Play Store app or a
 * store web URL.
 */
package ad.wrap.network.selfad;

import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_CLICK;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_ENTER_SCENE;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_SHOW_SUCC;
import static app.analytics.events.AnalyticsEvents.INIT_NATIVE_TRY_ENTER;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_CLICK;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_ENTER_SCENE;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_SHOW_SUCC;
import static app.analytics.events.AnalyticsEvents.REPEAT_NATIVE_TRY_ENTER;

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
import ad.wrap.network.FullscreenAdListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

/**
 * Has only static members and is used without an instance.
 */
public class SelfNativeAd {
    /**
     * Last view shown by any caller; the next showNative detaches it from its parent before
     * replacing it.
     */
    public static View bannerView;
    /**
     * Listener from the latest successful call; click handlers fetch it through getCallback when
     * clicked.
     */
    public static FullscreenAdListener callback;
    public static String scene = "";
    public static boolean flag = true;


    public static void showNative(@NonNull final Activity activity, @NonNull final ViewGroup container, String scene, boolean flag, FullscreenAdListener callback) {
        // Unlike SelfBannerAd, the activity is checked before try-enter, so a dead activity sends
        // no analytics event.
        if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) callback.onError("activity is not alive");
            return;
        }

        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_TRY_ENTER.withScene(scene).withPlatform("self"));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_TRY_ENTER.withScene(scene).withPlatform("self"));
        }

        List<SelfAdItemInfoBean> selfAdItemInfoBeans = AdManager.getSelfAdItems();
        if (selfAdItemInfoBeans == null || selfAdItemInfoBeans.isEmpty()) {
            if (callback != null) callback.onError("self ad list is empty");
            return;
        }
        SelfAdItemInfoBean bean = null;
        for (SelfAdItemInfoBean adItem : selfAdItemInfoBeans) {
            // Exact match, so 'native_banner' items are skipped; the first 'native' item wins.
            if (adItem.adType.equals("native")) {
                bean = adItem;
                break;
            }
        }
        if (bean == null) {
            if (callback != null) callback.onError("no native self ad");
            return;
        }

        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_ENTER_SCENE.withScene(scene).withPlatform("self"));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_ENTER_SCENE.withScene(scene).withPlatform("self"));
        }

        // Static state is written only after every check passes, so a failed call leaves the
        // previous call's values in place.
        SelfNativeAd.flag = flag;
        SelfNativeAd.scene = scene;
        SelfNativeAd.callback = callback;
        View bannerView = activity.getLayoutInflater().inflate(R.layout.self_native_ad, null);
        ImageView imageView = bannerView.findViewById(R.id.iv_self_ad);

        Random random = new Random();
        // Random.nextInt(size) picks an index from 0 to size-1; an empty deep link or image list
        // makes it throw IllegalArgumentException.
        int adIdx = random.nextInt(bean.deeplinkList.size());
        SelfDeepLinkInfo deepLinkInfo = bean.deeplinkList.get(adIdx);

        int imageIdx = random.nextInt(deepLinkInfo.imageInfoList.size());
        SelfImageInfo imageInfo = deepLinkInfo.imageInfoList.get(imageIdx);
        String url = imageInfo != null ? imageInfo.url : "";
        // A null image entry shows the default drawable and reports no label.
        final String label = imageInfo != null ? imageInfo.description : null;

        // The image request starts before the view is attached; while a remote url loads, the
        // default drawable shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(Utils.getApp()).load(url).placeholder(R.drawable.self_native_default).into(imageView);
        } else {
            Glide.with(Utils.getApp()).load(R.drawable.self_native_default).into(imageView);
        }

        final String deepLinkUrl = deepLinkInfo.deepLinkUrl;

        // Detaches the earlier view from whatever parent holds it, which may belong to another
        // caller.
        if (SelfNativeAd.bannerView != null && SelfNativeAd.bannerView.getParent() != null) {
            ((ViewGroup)SelfNativeAd.bannerView.getParent()).removeView(SelfNativeAd.bannerView);
        }
        SelfNativeAd.bannerView = bannerView;

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read from static state when clicked, so it goes to whichever
                // caller showed last; flag, scene and label are the ones captured from this call.
                if (getCallback() != null) {
                    getCallback().onClick();
                }
                if (flag) {
                    ReportManager.sendEvent(INIT_NATIVE_CLICK.withScene(scene).withPlatform("self").withLabel(label));
                } else {
                    ReportManager.sendEvent(REPEAT_NATIVE_CLICK.withScene(scene).withPlatform("self").withLabel(label));
                }
                openStore(activity, deepLinkUrl);
            }
        });

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        container.addView(SelfNativeAd.bannerView);
        // Uses the argument directly, which here is the same listener just stored.
        if (callback != null) {
            callback.onShow();
        }
        if (flag) {
            ReportManager.sendEvent(INIT_NATIVE_SHOW_SUCC.withScene(scene).withPlatform("self").withLabel(label));
        } else {
            ReportManager.sendEvent(REPEAT_NATIVE_SHOW_SUCC.withScene(scene).withPlatform("self").withLabel(label));
        }
    }

    /**
     * Thin static wrapper around openStoreLink.
     */
    public static void openStore(Activity activity, String deepLink) {
        openStoreLink(activity, deepLink);
    }

    /**
     * Returns early for a dead activity or empty link; otherwise tries the Play Store app first,
     * then falls back to a web URL built from the text after 'id='.
     */
    public static void openStoreLink(Activity activity, String deepLink) {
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
            // Exceptions from either attempt are printed and do not propagate out of the click
            // handler.
            e.printStackTrace();
        }
    }

    /**
     * Returns the listener stored by the latest successful showNative.
     */
    public static FullscreenAdListener getCallback() {
        return callback;
    }
}
