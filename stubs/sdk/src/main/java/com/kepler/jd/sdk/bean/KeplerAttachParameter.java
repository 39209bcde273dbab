/*
 * Stand-in for the JD Kepler SDK (not distributed through any registry).
 * Extra parameters for opening a page (type only).
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {}
