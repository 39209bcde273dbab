/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Business parameters (type only).
 */
package com.alibaba.alibcprotocol.param;

public class AlibcBizParams {}
