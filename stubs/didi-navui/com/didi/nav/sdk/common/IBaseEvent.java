// Stand-in for the DiDi navigation UI SDK's inner event (not in the repository): what one business module
// sends another; the built code reads none of its members.
package com.didi.nav.sdk.common;

public interface IBaseEvent {
}
