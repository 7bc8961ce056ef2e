// Stand-in for the Chartboost SDK: keeps and logs its start, the activity's lifecycle, and cached and shown locations.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public static String lifecycle;
    public static final Set<String> cached = new HashSet<>();
    public static String shown;

    /**
     * The id and signature are only logged in this stub, whereas the Chartboost SDK uses them to
     * register the app with its service.
     */
    public static void i(Activity activity, String id, String signature) {
        cached.clear();
        shown = null;
        Log.d("Chartboost", "start " + id);
    }

    private static void lifecycle(String event) {
        lifecycle = event;
        Log.d("Chartboost", event);
    }

    public static void b(Activity activity) {
        lifecycle("create");
    }

    public static void f(Activity activity) {
        lifecycle("start");
    }

    public static void e(Activity activity) {
        lifecycle("resume");
    }

    public static void d(Activity activity) {
        lifecycle("pause");
    }

    public static void g(Activity activity) {
        lifecycle("stop");
    }

    public static void c(Activity activity) {
        lifecycle("destroy");
    }

    public static void a(String location) {
        cached.add(location);
        Log.d("Chartboost", "cache " + location);
    }

    public static void h(String location) {
        if (!cached.remove(location)) return;
        shown = location;
        Log.d("Chartboost", "show " + location);
    }
}
