// Stand-in for the DiDi navigation engine's page type (not served by any registry).
package com.didi.navi.outer.json;

public enum PageType {
    UNKNOWN
}
