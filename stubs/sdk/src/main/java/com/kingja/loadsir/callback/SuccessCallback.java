/*
 * Stand-in for the LoadSir library (not served by any registry): the "success" state, which
 * shows the original content that was registered; it has no layout of its own.
 */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
