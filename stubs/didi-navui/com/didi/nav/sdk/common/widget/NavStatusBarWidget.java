// Stand-in for the DiDi navigation UI SDK's status bar widget (not served by any registry): only the members that the project calls.
package com.didi.nav.sdk.common.widget;

public class NavStatusBarWidget {
}
