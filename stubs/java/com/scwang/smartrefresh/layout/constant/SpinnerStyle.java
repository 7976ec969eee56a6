/* Stand-in for SmartRefreshLayout 1.x SpinnerStyle (not usable here: not served for AndroidX). Only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled. Translate: it moves down with the content.
 */
public enum SpinnerStyle {
    Translate
}
