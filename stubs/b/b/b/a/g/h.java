// Stand-in for the task library's Task under its shrunk name: completes once, on the main
// thread, and calls the listeners that were added on the main thread before that.
package b.b.b.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
    private final List<e<T>> successListeners = new ArrayList<>();
    private final List<d_2> failureListeners = new ArrayList<>();

    /** Adds a success listener. */
    public h<T> a(e<T> listener) {
        successListeners.add(listener);
        return this;
    }

    /** Adds a failure listener. */
    public h<T> a(d_2 listener) {
        failureListeners.add(listener);
        return this;
    }

    /** Completes the task on the main thread with a result, or with the exception when it is not null. */
    public void complete(final T result, final Exception exception) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    for (e<T> listener : successListeners) listener.onSuccess(result);
                } else {
                    for (d_2 listener : failureListeners) listener.onFailure(exception);
                }
            }
        });
    }
}
