// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not on Maven Central): a pull-down header.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
