/*
 * Stand-in for the AndroidAutoSize library (not served by any registry): marker for activities
 * that opt out of adaptation. The stand-in does no adaptation at all, so it has no effect.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {}
