package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

final class Logs {
    /** Runs what the stand-ins posted, then tells whether the tag logged a message matching the pattern. */
    static boolean logged(String tag, String pattern) {
        shadowOf(Looper.getMainLooper()).idle();
        // String.matches needs the whole message to match the regex, so literal dots and brackets
        // in a pattern must be escaped.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.matches(pattern));
    }
}
