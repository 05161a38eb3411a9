// Stand-in for SmartRefreshLayout 1.x (not served here): what a header or footer gets in
// onInitialized.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
