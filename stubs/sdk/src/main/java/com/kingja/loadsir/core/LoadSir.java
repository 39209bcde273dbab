/*
 * Stand-in for the LoadSir library (not served by any registry): holds the globally registered
 * state callbacks (beginBuilder()...commit()) and wraps a target in a LoadService.
 * register(target, listener): target is an Activity (its android.R.id.content child is wrapped)
 * or a View (replaced in its parent, same index and LayoutParams, by a FrameLayout that holds it).
 * Limitation: the FrameLayout gets no id, so siblings in a ConstraintLayout/RelativeLayout that
 * were positioned relative to the wrapped view's id lose that anchor.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;

    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder b) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(b.callbacks));
        defaultCallback = b.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) defaultInstance = new LoadSir(new Builder());
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<Object> register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener, callbacks, defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback = SuccessCallback.class;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callbackClass) {
            defaultCallback = callbackClass;
            return this;
        }

        /** Makes this configuration the one returned by getDefault(). */
        public void commit() {
            defaultInstance = new LoadSir(this);
        }
    }
}
