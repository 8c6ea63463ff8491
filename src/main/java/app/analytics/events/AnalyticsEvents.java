/*
 * Defines the app's ad analytics events as shared AdEventBean constants, one per ad format and
 * step. Each format (splash, native banner, native, cp and rw) has try_enter, enter_scene and
 * trigger_show steps built with a third "type" argument, plus show_succ and click events built
 * with two arguments. Only cp and rw also have close events. Apart from splash, the error events
 * and COUNTRY_CODE, every event comes as an "Init" and a "Repeat" pair under those category
 * strings. The closing block adds role-based aliases that point to these same objects.
 */
package app.analytics.events;

import app.ads.event.AdEventBean;

public class AnalyticsEvents {
    /**
     * Splash has only Init variants, with no Repeat splash events in this class. The three step
     * events here pass "type" as a third argument.
     */
    public static final AdEventBean INIT_SPLASH_TRY_ENTER =new AdEventBean("Init","init_splash_try_enter","type");
    public static final AdEventBean INIT_SPLASH_ENTER_SCENE =new AdEventBean("Init","init_splash_enter_scene","type");
    public static final AdEventBean INIT_SPLASH_TRIGGER_SHOW =new AdEventBean("Init","init_splash_trigger_show","type");


    /**
     * Native banner steps alternate between Init and Repeat for each step, and each pair differs
     * only in its category string and name prefix.
     */
    public static final AdEventBean INIT_NATIVE_BANNER_TRY_ENTER =new AdEventBean("Init","init_native_banner_try_enter","type");
    public static final AdEventBean REPEAT_NATIVE_BANNER_TRY_ENTER =new AdEventBean("Repeat","repeat_native_banner_try_enter","type");
    public static final AdEventBean INIT_NATIVE_BANNER_ENTER_SCENE =new AdEventBean("Init","init_native_banner_enter_scene","type");
    public static final AdEventBean REPEAT_NATIVE_BANNER_ENTER_SCENE =new AdEventBean("Repeat","repeat_native_banner_enter_scene","type");
    public static final AdEventBean INIT_NATIVE_BANNER_TRIGGER_SHOW =new AdEventBean("Init","init_native_banner_trigger_show","type");
    public static final AdEventBean REPEAT_NATIVE_BANNER_TRIGGER_SHOW =new AdEventBean("Repeat","repeat_native_banner_trigger_show","type");

    /**
     * The native set follows the same layout as native banner: three typed steps, each in an Init
     * and a Repeat form.
     */
    public static final AdEventBean INIT_NATIVE_TRY_ENTER =new AdEventBean("Init","init_native_try_enter","type");
    public static final AdEventBean REPEAT_NATIVE_TRY_ENTER =new AdEventBean("Repeat","repeat_native_try_enter","type");
    public static final AdEventBean INIT_NATIVE_ENTER_SCENE =new AdEventBean("Init","init_native_enter_scene","type");
    public static final AdEventBean REPEAT_NATIVE_ENTER_SCENE =new AdEventBean("Repeat","repeat_native_enter_scene","type");
    public static final AdEventBean INIT_NATIVE_TRIGGER_SHOW =new AdEventBean("Init","init_native_trigger_show","type");
    public static final AdEventBean REPEAT_NATIVE_TRIGGER_SHOW =new AdEventBean("Repeat","repeat_native_trigger_show","type");

    /**
     * The cp steps, which are referenced below through the INT_ aliases, follow the same
     * Init/Repeat pattern as native.
     */
    public static final AdEventBean INIT_CP_TRY_ENTER =new AdEventBean("Init","init_cp_try_enter","type");
    public static final AdEventBean REPEAT_CP_TRY_ENTER =new AdEventBean("Repeat","repeat_cp_try_enter","type");
    public static final AdEventBean INIT_CP_ENTER_SCENE =new AdEventBean("Init","init_cp_enter_scene","type");
    public static final AdEventBean REPEAT_CP_ENTER_SCENE =new AdEventBean("Repeat","repeat_cp_enter_scene","type");
    public static final AdEventBean INIT_CP_TRIGGER_SHOW =new AdEventBean("Init","init_cp_trigger_show","type");
    public static final AdEventBean REPEAT_CP_TRIGGER_SHOW =new AdEventBean("Repeat","repeat_cp_trigger_show","type");


    /**
     * Success events use the two-argument constructor, unlike the step events of the same format.
     */
    public static final AdEventBean INIT_SPLASH_SHOW_SUCC =new AdEventBean("Init","init_splash_show_succ");
    public static final AdEventBean INIT_NATIVE_SHOW_SUCC =new AdEventBean("Init","init_native_show_succ");
    public static final AdEventBean INIT_NATIVE_BANNER_SHOW_SUCC =new AdEventBean("Init","init_native_banner_show_succ");
    public static final AdEventBean INIT_CP_SHOW_SUCC =new AdEventBean("Init","init_cp_show_succ");

    /**
     * Click event names are spelled cilck. These strings are what the beans carry, so changing the
     * spelling changes the event name itself.
     */
    public static final AdEventBean INIT_SPLASH_CLICK =new AdEventBean("Init","init_splash_cilck");
    public static final AdEventBean INIT_NATIVE_BANNER_CLICK =new AdEventBean("Init","init_native_banner_cilck");
    public static final AdEventBean INIT_NATIVE_CLICK =new AdEventBean("Init","init_native_cilck");
    public static final AdEventBean INIT_CP_CLICK =new AdEventBean("Init","init_cp_cilck");

    /**
     * Repeat show and click names begin with uppercase Repeat_, while the Repeat step and close
     * names begin with lowercase repeat_. The two forms are different strings.
     */
    public static final AdEventBean REPEAT_NATIVE_BANNER_SHOW_SUCC =new AdEventBean("Repeat","Repeat_native_banner_show_succ");
    public static final AdEventBean REPEAT_NATIVE_SHOW_SUCC =new AdEventBean("Repeat","Repeat_native_show_succ");
    public static final AdEventBean REPEAT_CP_SHOW_SUCC =new AdEventBean("Repeat","Repeat_cp_show_succ");

    public static final AdEventBean REPEAT_NATIVE_BANNER_CLICK =new AdEventBean("Repeat","Repeat_native_banner_cilck");
    public static final AdEventBean REPEAT_NATIVE_CLICK =new AdEventBean("Repeat","Repeat_native_cilck");
    public static final AdEventBean REPEAT_CP_CLICK =new AdEventBean("Repeat","Repeat_cp_cilck");

    /**
     * Only cp and rw have close events; splash, native and native banner have none.
     */
    public static final AdEventBean INIT_CP_CLOSE =new AdEventBean("Init","init_cp_close");
    public static final AdEventBean REPEAT_CP_CLOSE =new AdEventBean("Repeat","repeat_cp_close");

    /**
     * Error events use their own per-format category instead of Init or Repeat, and there is no
     * error event for native or rw.
     */
    public static final AdEventBean SPLASH_ERROR =new AdEventBean("SplashError","splash_error");
    public static final AdEventBean INT_ERROR =new AdEventBean("IntError","int_error");
    public static final AdEventBean NATIVE_BANNER_ERROR =new AdEventBean("NativeBannerError","nb_error");

    /**
     * The rw set repeats the cp structure in full: three typed steps, success, click and close,
     * each in an Init and a Repeat form.
     */
    public static final AdEventBean INIT_RW_TRY_ENTER =new AdEventBean("Init","init_rw_try_enter","type");
    public static final AdEventBean REPEAT_RW_TRY_ENTER =new AdEventBean("Repeat","repeat_rw_try_enter","type");
    public static final AdEventBean INIT_RW_ENTER_SCENE =new AdEventBean("Init","init_rw_enter_scene","type");
    public static final AdEventBean REPEAT_RW_ENTER_SCENE =new AdEventBean("Repeat","repeat_rw_enter_scene","type");
    public static final AdEventBean INIT_RW_TRIGGER_SHOW =new AdEventBean("Init","init_rw_trigger_show","type");
    public static final AdEventBean REPEAT_RW_TRIGGER_SHOW =new AdEventBean("Repeat","repeat_rw_trigger_show","type");


    /**
     * As with the other formats, the rw success and click events take no third argument.
     */
    public static final AdEventBean INIT_RW_SHOW_SUCC =new AdEventBean("Init","init_rw_show_succ");

    public static final AdEventBean INIT_RW_CLICK =new AdEventBean("Init","init_rw_cilck");


    public static final AdEventBean REPEAT_RW_SHOW_SUCC =new AdEventBean("Repeat","Repeat_rw_show_succ");

    public static final AdEventBean REPEAT_RW_CLICK =new AdEventBean("Repeat","Repeat_rw_cilck");


    public static final AdEventBean INIT_RW_CLOSE =new AdEventBean("Init","init_rw_close");
    public static final AdEventBean REPEAT_RW_CLOSE =new AdEventBean("Repeat","repeat_rw_close");


    /**
     * Uses country_code as both the category and the name, and belongs to no ad format.
     */
    public static final AdEventBean COUNTRY_CODE =new AdEventBean("country_code","country_code");

    /**
     * Names the ad managers use for the events above: PRIMARY is the INIT_ and SECONDARY the
     * REPEAT_ event; TEMPLATE is INIT_ and BANNER is REPEAT_ of the native banner set.
     */
    public static final AdEventBean INT_CALL_PRIMARY = INIT_CP_TRY_ENTER;
    /**
     * Each alias is assigned the existing constant rather than a new AdEventBean, so the alias and
     * the original are the same reference and == between them holds.
     */
    public static final AdEventBean INT_CALL_SECONDARY = REPEAT_CP_TRY_ENTER;
    public static final AdEventBean INT_CONTEXT_OK_PRIMARY = INIT_CP_ENTER_SCENE;
    public static final AdEventBean INT_CONTEXT_OK_SECONDARY = REPEAT_CP_ENTER_SCENE;
    public static final AdEventBean INT_READY_PRIMARY = INIT_CP_TRIGGER_SHOW;
    public static final AdEventBean INT_READY_SECONDARY = REPEAT_CP_TRIGGER_SHOW;
    public static final AdEventBean INT_SHOW_PRIMARY = INIT_CP_SHOW_SUCC;
    public static final AdEventBean INT_SHOW_SECONDARY = REPEAT_CP_SHOW_SUCC;
    public static final AdEventBean INT_CLICK_PRIMARY = INIT_CP_CLICK;
    public static final AdEventBean INT_CLICK_SECONDARY = REPEAT_CP_CLICK;
    public static final AdEventBean INT_CLOSE_PRIMARY = INIT_CP_CLOSE;
    public static final AdEventBean INT_CLOSE_SECONDARY = REPEAT_CP_CLOSE;

    /**
     * Native aliases stop at click because no native close event exists above.
     */
    public static final AdEventBean NATIVE_CALL_PRIMARY = INIT_NATIVE_TRY_ENTER;
    public static final AdEventBean NATIVE_CALL_SECONDARY = REPEAT_NATIVE_TRY_ENTER;
    public static final AdEventBean NATIVE_CONTEXT_OK_PRIMARY = INIT_NATIVE_ENTER_SCENE;
    public static final AdEventBean NATIVE_CONTEXT_OK_SECONDARY = REPEAT_NATIVE_ENTER_SCENE;
    public static final AdEventBean NATIVE_READY_PRIMARY = INIT_NATIVE_TRIGGER_SHOW;
    public static final AdEventBean NATIVE_READY_SECONDARY = REPEAT_NATIVE_TRIGGER_SHOW;
    public static final AdEventBean NATIVE_IMPRESSION_PRIMARY = INIT_NATIVE_SHOW_SUCC;
    public static final AdEventBean NATIVE_IMPRESSION_SECONDARY = REPEAT_NATIVE_SHOW_SUCC;
    public static final AdEventBean NATIVE_CLICK_PRIMARY = INIT_NATIVE_CLICK;
    public static final AdEventBean NATIVE_CLICK_SECONDARY = REPEAT_NATIVE_CLICK;

    /**
     * There is no close alias for native banner. On the REPEAT_ side, the impression and click
     * aliases point to names that begin with uppercase Repeat_.
     */
    public static final AdEventBean NATIVE_TEMPLATE_REQUEST = INIT_NATIVE_BANNER_TRY_ENTER;
    public static final AdEventBean NATIVE_TEMPLATE_SCENARIO_ENTER = INIT_NATIVE_BANNER_ENTER_SCENE;
    public static final AdEventBean NATIVE_TEMPLATE_SHOW = INIT_NATIVE_BANNER_TRIGGER_SHOW;
    public static final AdEventBean NATIVE_TEMPLATE_IMPRESSION = INIT_NATIVE_BANNER_SHOW_SUCC;
    public static final AdEventBean NATIVE_TEMPLATE_CLICK = INIT_NATIVE_BANNER_CLICK;
    public static final AdEventBean NATIVE_BANNER_REQUEST = REPEAT_NATIVE_BANNER_TRY_ENTER;
    public static final AdEventBean NATIVE_BANNER_SCENARIO_ENTER = REPEAT_NATIVE_BANNER_ENTER_SCENE;
    public static final AdEventBean NATIVE_BANNER_SHOW = REPEAT_NATIVE_BANNER_TRIGGER_SHOW;
    public static final AdEventBean NATIVE_BANNER_IMPRESSION = REPEAT_NATIVE_BANNER_SHOW_SUCC;
    public static final AdEventBean NATIVE_BANNER_CLICK = REPEAT_NATIVE_BANNER_CLICK;
}
