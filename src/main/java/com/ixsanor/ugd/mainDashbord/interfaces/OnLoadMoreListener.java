/*
 * Single no-argument callback, named for requesting more items to load.
 */
package com.ixsanor.ugd.mainDashbord.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
