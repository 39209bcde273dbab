/*
 * Stand-in for the LoadSir library (not served by any registry): one wrapped target. A FrameLayout
 * container holds the original content (the success state) and, inflated on first use, one view
 * per registered callback; exactly one of them is VISIBLE. setCallBack hands a state's view to the
 * caller (to set its message). Calls from other threads are posted to the main thread.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    /** Receives a state's view to adjust it. */
    public interface Transport {
        void order(android.content.Context context, View view);
    }

    private final FrameLayout container;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> stateViews = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    LoadService(Object target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        this.listener = listener;
        this.callbacks = callbacks;
        ViewGroup parent;
        View content;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
            container = new FrameLayout((Activity) target);
        } else if (target instanceof View) {
            content = (View) target;
            parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
            container = new FrameLayout(content.getContext());
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View: " + target);
        }
        successView = content;
        ViewGroup.LayoutParams lp = content != null && content.getLayoutParams() != null ? content.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int index = parent == null ? -1 : (content == null ? parent.getChildCount() : parent.indexOfChild(content));
        if (content != null) {
            if (parent != null) parent.removeViewAt(index);
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (parent != null) parent.addView(container, index, lp);
        if (defaultCallback != null && defaultCallback != SuccessCallback.class) showCallback(defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Lets the caller adjust a state's view (inflated on demand), e.g. set its message. */
    public void setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        runOnMain(() -> transport.order(container.getContext(), stateView(callbackClass)));
    }

    /** Shows the state of the given registered callback class (SuccessCallback: the original content). */
    public void showCallback(Class<? extends Callback> callbackClass) {
        runOnMain(() -> {
            View target = stateView(callbackClass);
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                child.setVisibility(child == target ? View.VISIBLE : View.GONE);
            }
        });
    }

    private View stateView(Class<?> cls) {
        if (cls == SuccessCallback.class) return successView;
        View view = stateViews.get(cls);
        if (view == null) {
            Callback cb = null;
            for (Callback c : callbacks) if (c.getClass() == cls) cb = c;
            if (cb == null) throw new IllegalArgumentException("Callback not registered with LoadSir: " + cls.getName());
            final Callback fcb = cb;
            view = cb.inflateStateView(container);
            view.setOnClickListener(v -> fcb.dispatchClick(v, listener));
            view.setVisibility(View.GONE);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(cls, view);
        }
        return view;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }
}
