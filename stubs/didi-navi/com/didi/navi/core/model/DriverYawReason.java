// Stand-in for the DiDi navigation engine's yaw reason (not served by any registry): the project names it only as a type.
package com.didi.navi.core.model;

public class DriverYawReason {
}
