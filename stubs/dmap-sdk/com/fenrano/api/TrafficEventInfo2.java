// Stand-in for the DiDi map SDK's traffic event (under the copied SDK's renamed name) (not served by any registry): only the members that the project calls.
package com.fenrano.api;

public class TrafficEventInfo2 {
}
