// Stand-in for the DiDi navigation engine's GPS fix (absent from the repository; there is no engine
// here): what a ResultListener2 receives. The built code reads none of it.
package com.fenrano.api;

public class GpsFix {
}
