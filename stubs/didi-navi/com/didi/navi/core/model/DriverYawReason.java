// Stand-in for the DiDi navigation engine's yaw reason (not served by any registry): only the members that the project calls.
package com.didi.navi.core.model;

public class DriverYawReason {
}
