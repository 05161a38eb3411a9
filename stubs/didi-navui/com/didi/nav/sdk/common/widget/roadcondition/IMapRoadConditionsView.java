// Stand-in for the DiDi navigation UI SDK's road-condition view (not served by any registry): the callback as its callers use it.
package com.didi.nav.sdk.common.widget.roadcondition;

public interface IMapRoadConditionsView {
}
