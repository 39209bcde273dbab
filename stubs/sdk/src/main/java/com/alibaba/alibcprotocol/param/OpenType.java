/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 */
package com.alibaba.alibcprotocol.param;

public enum OpenType { Native }
