package ad.base.common.tools;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Region tier from the device locale, used by OverAllAdConfig when no country code is known:
 * T1 for the countries listed here, T3 otherwise.
 */
public class AdFreeCheck {
    public static final List<String> T1_CODES = Arrays.asList("us", "gb", "ca", "au", "nz", "ie",
            "de", "fr", "nl", "be", "at", "ch", "se", "no", "dk", "fi", "jp", "kr", "sg");

    public static boolean isT1() {
        return T1_CODES.contains(getCountryCode());
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }
}
