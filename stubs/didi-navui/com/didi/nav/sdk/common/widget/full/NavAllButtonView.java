// Stand-in for the DiDi navigation UI SDK's navigation button bar (not served by any registry): only the members that the project calls.
package com.didi.nav.sdk.common.widget.full;

public class NavAllButtonView {
}
