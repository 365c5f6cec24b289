/*
 * Turns a layout resource id plus its inflated root view into the matching binding object. A
 * static SparseIntArray maps each of twelve R.layout ids to a small internal code from 1 to 12.
 * getDataBinder looks up that code, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs one binding class. Layouts not in the table give null,
 * while a registered layout whose view has no tag, or the wrong tag, throws. collectDependencies
 * adds the base adapters mapper so layouts handled by that library can be resolved too.
 */
package com.base.hamzavpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ConnectionStatsBinding;
import app.databinding.CardAdBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.IpInfoBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainBinding;
import app.databinding.ServerItemBinding;
import app.databinding.SignalItemBinding;
import app.databinding.SplashBinding;
import app.databinding.SplitTunnelBinding;
import app.databinding.ToggleItemBinding;
import app.databinding.VpnStatusBinding;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as "not handled by this mapper".
     */
    private static final int LAYOUT_ACTIVITYBLOCKER = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYREPORTS = 3;

    private static final int LAYOUT_ACTIVITYSERVERS = 4;

    private static final int LAYOUT_ACTIVITYSPLASH = 5;

    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 6;

    private static final int LAYOUT_CONTENTMAIN = 7;

    private static final int LAYOUT_FRAGMENTCONNECTEDREPORT = 8;

    private static final int LAYOUT_FRAGMENTDISCONNECTEDREPORT = 9;

    private static final int LAYOUT_ITEMAPP = 10;

    private static final int LAYOUT_ITEMSERVER = 11;

    private static final int LAYOUT_NAVHEADERMAIN = 12;

    /**
     * The initial capacity of 12 matches the twelve entries put in the static block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.activity_blocker, LAYOUT_ACTIVITYBLOCKER);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_reports, LAYOUT_ACTIVITYREPORTS);
        layoutIds.put(R.layout.activity_servers, LAYOUT_ACTIVITYSERVERS);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutIds.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        layoutIds.put(R.layout.fragment_connected_report, LAYOUT_FRAGMENTCONNECTEDREPORT);
        layoutIds.put(R.layout.fragment_disconnected_report, LAYOUT_FRAGMENTDISCONNECTEDREPORT);
        layoutIds.put(R.layout.item_app, LAYOUT_ITEMAPP);
        layoutIds.put(R.layout.item_server, LAYOUT_ITEMSERVER);
        layoutIds.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 for the single dependency added next.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_server yields 11 and selects the item_server case, while a
        // layout id missing from the table yields 0 and skips straight to the final return null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            // A registered layout must carry its tag on the root view. The tag is what confirms
            // which layout the view was inflated from.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case  LAYOUT_ACTIVITYBLOCKER: {
                    // Each case compares the tag with "layout/<name>_0". For instance, a view
                    // tagged "layout/item_app_0" yields a ToggleItemBinding, and any other tag on
                    // that layout throws IllegalArgumentException with the received tag in the
                    // message.
                    if("layout/activity_blocker_0".equals(tag)) {
                        // The binding class names do not follow the layout names, so this switch
                        // is the only place that tells which class a layout produces. Here,
                        // activity_blocker produces SplitTunnelBinding.
                        return new SplitTunnelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blocker is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREPORTS: {
                    if("layout/activity_reports_0".equals(tag)) {
                        return new HeaderTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reports is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSERVERS: {
                    if("layout/activity_servers_0".equals(tag)) {
                        return new CardAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_servers is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        // activity_splash maps to VpnStatusBinding, while activity_splash_screen,
                        // below, maps to SplashBinding.
                        return new VpnStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if("layout/activity_splash_screen_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTMAIN: {
                    if("layout/content_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONNECTEDREPORT: {
                    if("layout/fragment_connected_report_0".equals(tag)) {
                        // The two report fragments map to IpInfoBinding (connected) and
                        // ConnectionStatsBinding (disconnected).
                        return new IpInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connected_report is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDISCONNECTEDREPORT: {
                    if("layout/fragment_disconnected_report_0".equals(tag)) {
                        return new ConnectionStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_disconnected_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPP: {
                    if("layout/item_app_0".equals(tag)) {
                        return new ToggleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSERVER: {
                    if("layout/item_server_0".equals(tag)) {
                        return new ServerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_server is invalid. Received: " + tag);
                }
                case  LAYOUT_NAVHEADERMAIN: {
                    if("layout/nav_header_main_0".equals(tag)) {
                        // nav_header_main produces SignalItemBinding.
                        return new SignalItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                }
            }
        }
        // All twelve stored codes have a case, and each case either returns or throws. So this
        // line is reached only when the lookup gave 0, meaning the layout is not in the table.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // bounds.
        if(views.length == 0) {
            return null;
        }
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // Only the first view's tag is checked. Even for a registered layout with a tag, this
            // variant returns null; a missing tag on a registered layout is its only exception.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
