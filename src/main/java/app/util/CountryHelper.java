/*
 * Finds a country code on first request and caches it in a public static field, trying the SIM
 * country, then the network country, then the default locale's country.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class CountryHelper {

    public static String countryCode ="";

    public static String getCountryCode() {
        // Only a non-empty code counts as cached, so if every source is empty the whole lookup
        // runs again on the next call.
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode;
        }
        try {

            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
            if(TextUtils.isEmpty(countryCode)){
                countryCode = tm.getNetworkCountryIso();
            }
        }catch (Exception e){
            // Any failure here, such as a missing telephony service, goes straight to the locale.
            countryCode = Locale.getDefault().getCountry();
        }
        if(TextUtils.isEmpty(countryCode)){
            countryCode = Locale.getDefault().getCountry();
        }

        return countryCode;
    }
}
