/*
 * Maps layout ids to binding classes for the data binding runtime. LAYOUTS and TAGS are parallel
 * arrays, and an entry's index is also its case in getDataBinder, so the three must keep one
 * order. getDataBinder finds the index, checks that the root view carries the tag "layout/NAME_0"
 * and builds the matching binding, while getLayoutId runs the same lookup from tag to id. The base
 * adapters mapper is listed as a dependency.
 */
package com.fj.hzx.hare;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.hare.databinding.AboutBindingImpl;
import app.hare.databinding.ActivityBlacklistBindingImpl;
import app.hare.databinding.ActivityConnectedTipsBindingImpl;
import app.hare.databinding.ActivityDisconnectedTipsBindingImpl;
import app.hare.databinding.ActivityFaqBindingImpl;
import app.hare.databinding.ActivityLeaveHareBindingImpl;
import app.hare.databinding.ActivityMainHpBindingImpl;
import app.hare.databinding.ActivitySplashBindingImpl;
import app.hare.databinding.FragmentSplashLoadingBindingImpl;
import app.hare.databinding.FragmentStartBindingImpl;
import app.hare.databinding.HomeTitleBarBindingImpl;
import app.hare.databinding.NodeUnavailableBindingImpl;
import app.hare.databinding.PositionBindingImpl;
import app.hare.databinding.ServerListFlightBindingImpl;
import app.hare.databinding.SetBindingImpl;
import app.hare.databinding.VipServerBindingImpl;

/**
 * App mapper, written by hand in place of the generated one: layout id to binding class. The root of
 * each layout carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {
            R.layout.activity_about_hp, R.layout.activity_set_hare, R.layout.activity_blacklist_hp,
            R.layout.activity_connected_tips_hp, R.layout.activity_disconnected_tips_hp, R.layout.activity_faq_hp,
            R.layout.activity_splash, R.layout.activity_vip_list_hare, R.layout.fragment_splash_loading,
            R.layout.fragment_start, R.layout.home_title_bar, R.layout.activity_node_unavailable,
            R.layout.activity_position_hare, R.layout.activity_server_list_flight, R.layout.activity_main_hp,
            R.layout.activity_leave_hare};
    /**
     * Names are stored without the "layout/" prefix and "_0" suffix, which are added at every
     * comparison.
     */
    private static final String[] TAGS = {
            "activity_about_hp", "activity_set_hare", "activity_blacklist_hp",
            "activity_connected_tips_hp", "activity_disconnected_tips_hp", "activity_faq_hp",
            "activity_splash", "activity_vip_list_hare", "fragment_splash_loading",
            "fragment_start", "home_title_bar", "activity_node_unavailable",
            "activity_position_hare", "activity_server_list_flight", "activity_main_hp",
            "activity_leave_hare"};

    /**
     * Linear search that returns -1 for a layout this mapper does not know, which getDataBinder
     * turns into null.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) return i;
        }
        return -1;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = indexOf(layoutId);
        if (i < 0) return null;
        Object tag = view.getTag();
        // Example: for activity_main_hp at index 14 the root tag must equal
        // "layout/activity_main_hp_0"; any other tag, including null, throws
        // IllegalArgumentException rather than binding the wrong views.
        if (!("layout/" + TAGS[i] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + tag);
        }
        switch (i) {
            case 0: return new AboutBindingImpl(component, view);
            case 1: return new SetBindingImpl(component, view);
            case 2: return new ActivityBlacklistBindingImpl(component, view);
            case 3: return new ActivityConnectedTipsBindingImpl(component, view);
            case 4: return new ActivityDisconnectedTipsBindingImpl(component, view);
            case 5: return new ActivityFaqBindingImpl(component, view);
            case 6: return new ActivitySplashBindingImpl(component, view);
            case 7: return new VipServerBindingImpl(component, view);
            case 8: return new FragmentSplashLoadingBindingImpl(component, view);
            case 9: return new FragmentStartBindingImpl(component, view);
            case 10: return new HomeTitleBarBindingImpl(component, view);
            case 11: return new NodeUnavailableBindingImpl(component, view);
            case 12: return new PositionBindingImpl(component, view);
            case 13: return new ServerListFlightBindingImpl(component, view);
            case 14: return new ActivityMainHpBindingImpl(component, view);
            // Index 15, activity_leave_hare, is the only one left, since negative indexes returned
            // earlier.
            default: return new ActivityLeaveHareBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts inflated with several root views get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the loop, and an unmatched tag, like a null one, gives 0.
        for (int i = 0; tag != null && i < TAGS.length; i++) {
            if (("layout/" + TAGS[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, "_all", has a name; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Lets the runtime also consult the library's base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
