// Stand-in for the Play services task: completes once, and calls its listeners back on the main looper.
package c.c.a.a.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i<TResult> {
    private final List<d_2<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private TResult result;

    public void complete(boolean successful, TResult result) {
        this.complete = true;
        this.successful = successful;
        this.result = result;
        for (d_2<TResult> listener : listeners) listener.a(this);
        listeners.clear();
    }

    public boolean n() {
        return successful;
    }

    public TResult k() {
        return result;
    }

    /**
     * The activity is ignored here, whereas the Play services task removes an activity-scoped
     * listener when that activity stops.
     */
    public i<TResult> b(Activity activity, d_2<TResult> listener) {
        if (complete) new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        else listeners.add(listener);
        return this;
    }
}
