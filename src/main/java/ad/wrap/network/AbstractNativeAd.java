/*
 * Contract for the native adapters used by NativeManager: a readiness check, two show variants
 * (showAtPosition for showNativeAd, showNative for showNativeAdWithFlag), and the name and weight
 * used to match and sum.
 */
package ad.wrap.network;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class AbstractNativeAd {
    public abstract boolean isReady(Activity activity, AdLoadListener loadListener);

    public abstract void showAtPosition(@NonNull Activity activity, @NonNull  ViewGroup nativeView, String tag,int position,FullscreenAdListener adListener);

    public abstract void showNative(Activity activity, @NonNull ViewGroup nativeView, String tag,boolean isForeground,FullscreenAdListener adListener);

    public abstract String getNetworkName();

    public abstract int getWeight();
}
