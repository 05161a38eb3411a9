// Stand-in for the Pangle (CSJ) ads SDK's method annotation com.bytedance.sdk.openadsdk.ats.ATSMethod
// (not served here): the number a service method is called by.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
