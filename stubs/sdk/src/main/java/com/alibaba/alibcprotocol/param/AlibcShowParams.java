/*
 * Stand-in for the Alibaba Baichuan trade SDK (not distributed through any registry).
 * Page display options; only stored.
 */
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private OpenType openType;

    public void setOpenType(OpenType openType) { this.openType = openType; }
}
