// Stand-in for the DMap SDK's @MethodTrace annotation (not in the repository): which methods of a class a build-time tracer
// would wrap, by name pattern and modifiers; kept in the class files only.
package com.fenrano.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MethodTrace {
    String namePattern();

    int methodModifiers();
}
