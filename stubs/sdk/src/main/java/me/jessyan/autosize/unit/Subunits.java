/*
 * Stand-in for the AndroidAutoSize library (not served by any registry): the sub-unit choices.
 */
package me.jessyan.autosize.unit;

public enum Subunits { NONE, PT, IN, MM }
