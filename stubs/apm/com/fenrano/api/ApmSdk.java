// Stand-in for the APM SDK's entry class (the renamed ApmSdk of the APMplus monitoring SDK, not
// served here). The copied code only holds a reference of this type (ApmConfig.sharedInstance);
// nothing here monitors or reports.
package com.fenrano.api;

public final class ApmSdk {
}
