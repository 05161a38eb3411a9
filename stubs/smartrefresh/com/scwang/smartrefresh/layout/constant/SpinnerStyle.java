// Stand-in for SmartRefreshLayout 1.x (not served here): how a header or footer moves. The stand-in
// layout moves every header and footer with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
