// Stand-in for the Pangle (CSJ) ads SDK's service annotation com.bytedance.sdk.openadsdk.ats.ATSApi
// (not served here): it names the service an interface stands for.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
