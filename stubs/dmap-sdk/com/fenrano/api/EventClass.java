// Stand-in for the DMap SDK's @EventClass marker annotation (not in the repository); kept in the class files only.
package com.fenrano.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EventClass {
}
