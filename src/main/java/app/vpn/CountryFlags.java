/*
 * Maps lowercase two-letter country codes to flag drawable resource IDs in one static HashMap,
 * filled once when the class is first loaded. Callers look a flag up by code. For a code with no
 * entry, get returns null, and unboxing that into an int throws.
 */
package app.vpn;

import com.fj.hzx.hare.R;

import java.util.HashMap;
import java.util.Map;

public class CountryFlags {

    /**
     * Public, static and mutable, so any code can add or replace entries; putting a key again
     * keeps only the last value.
     */
    public static Map<String, Integer> countryFlags = new HashMap<>();

    static {
        // Keys are lowercase, so "US" and "us" are different keys and a code must be lowercased
        // before lookup.
        countryFlags.put("at", R.drawable.hp_at);
        countryFlags.put("au", R.drawable.hp_au);
        countryFlags.put("bg", R.drawable.hp_bg);
        countryFlags.put("at", R.drawable.hp_at);
        countryFlags.put("au", R.drawable.hp_au);
        countryFlags.put("bg", R.drawable.hp_bg);
        countryFlags.put("br", R.drawable.hp_br);
        countryFlags.put("ca", R.drawable.hp_ca);
        countryFlags.put("ch", R.drawable.hp_ch);
        countryFlags.put("de", R.drawable.hp_de);
        countryFlags.put("es", R.drawable.hp_es);
        countryFlags.put("fl", R.drawable.hp_fl);
        countryFlags.put("fr", R.drawable.hp_fr);
        countryFlags.put("gb", R.drawable.hp_gb);
        countryFlags.put("hk", R.drawable.hp_hk);
        countryFlags.put("il", R.drawable.hp_il);
        countryFlags.put("in", R.drawable.hp_in);
        countryFlags.put("it", R.drawable.hp_sp_it);
        countryFlags.put("jp", R.drawable.hp_sp_jp);
        countryFlags.put("kr", R.drawable.hp_kr);
        countryFlags.put("kz", R.drawable.hp_sp_kz);
        countryFlags.put("lu", R.drawable.hp_sp_lu);
        countryFlags.put("md", R.drawable.hp_sp_md);
        countryFlags.put("nl", R.drawable.hp_sp_nl);
        countryFlags.put("no", R.drawable.hp_no);
        countryFlags.put("pl", R.drawable.hp_pl);
        countryFlags.put("ro", R.drawable.hp_ro);
        countryFlags.put("ru", R.drawable.hp_ru);
        countryFlags.put("se", R.drawable.hp_se);
        countryFlags.put("sg", R.drawable.hp_sg);
        countryFlags.put("tr", R.drawable.hp_fp_tr);
        countryFlags.put("ua", R.drawable.hp_sp_ua);
        // Both "gb" and "uk" have their own entry, so either code finds a flag.
        countryFlags.put("uk", R.drawable.hp_sp_uk);
        countryFlags.put("us", R.drawable.hp_sp_us);
    }
}
