// Stand-in for Firebase Remote Config, one per application: defaults from an XML resource,
// fetch and activate of the values a test gives as the server's, boolean reads.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import c.c.a.a.f.i;

import java.util.HashMap;
import java.util.Map;

public class k {
    private static k instance;

    private final Application application;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private boolean failNextFetch;
    private p settings;

    private k(Application application) {
        this.application = application;
    }

    public static k e() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) instance = new k(application);
        return instance;
    }

    /** For a test: a value that the server gives to the next fetches. */
    public void putServerValue(String key, String value) {
        server.put(key, value);
    }

    /** For a test: the next fetch fails. */
    public void failNextFetch() {
        failNextFetch = true;
    }

    /**
     * The settings are only stored and never read, so no fetch here waits out the minimum
     * interval, unlike Firebase, which throttles fetches by it.
     */
    public void r(p settings) {
        this.settings = settings;
    }

    public void s(int xmlId) {
        try (XmlResourceParser parser = application.getResources().getXml(xmlId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) tag = parser.getName();
                else if (event == XmlResourceParser.END_TAG) tag = null;
                else if (event == XmlResourceParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                else if (event == XmlResourceParser.TEXT && "value".equals(tag)) defaults.put(key, parser.getText().trim());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable defaults " + xmlId, e);
        }
    }

    public i<Boolean> c() {
        i<Boolean> task = new i<>();
        boolean fail = failNextFetch;
        failNextFetch = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                task.complete(false, null);
                return;
            }
            boolean changed = !active.equals(server);
            active = new HashMap<>(server);
            task.complete(true, changed);
        });
        return task;
    }

    public boolean d(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        // Only "true" in any case and "1" read as true here, while Firebase also accepts "t",
        // "yes", "y" and "on".
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
