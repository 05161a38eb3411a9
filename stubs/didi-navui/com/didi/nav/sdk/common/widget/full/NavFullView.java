// Stand-in for the DiDi navigation UI SDK's first full navigation view (not served by any registry): only the members that the project calls.
package com.didi.nav.sdk.common.widget.full;

public class NavFullView {
}
