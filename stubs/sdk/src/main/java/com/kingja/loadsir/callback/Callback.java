/*
 * Stand-in for the LoadSir library (not served by any registry): a page state ("loading",
 * "error", "empty", ...). Subclasses name a layout in onCreateView(); LoadService inflates it,
 * one view per LoadService, and calls onViewCreate once after inflating. A click on the state's
 * view goes to onReloadEvent first; if that returns false the OnReloadListener is called.
 * The two public final methods are this stand-in's own plumbing for LoadService.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {}

    /** Layout resource id of this state's view. */
    protected abstract int onCreateView();

    /** Called once after this state's view was inflated for a LoadService. */
    protected void onViewCreate(Context context, View view) {}

    /** Return true to consume a click on this state's view (no reload is reported). */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Stand-in plumbing: inflates onCreateView() into parent's context (not attached) and runs onViewCreate. */
    public final View inflateStateView(ViewGroup parent) {
        Context ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(onCreateView(), parent, false);
        onViewCreate(ctx, v);
        return v;
    }

    /** Stand-in plumbing: dispatches a click on this state's view. */
    public final void dispatchClick(View v, OnReloadListener listener) {
        if (!onReloadEvent(v.getContext(), v) && listener != null) listener.onReload(v);
    }
}
