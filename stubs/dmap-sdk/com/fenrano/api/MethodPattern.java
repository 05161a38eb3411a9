// Stand-in for the DMap SDK's @MethodPattern annotation (not in the repository): which methods of a class a build-time tracer
// would wrap, by name pattern and modifiers; kept in the class files only.
package com.fenrano.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MethodPattern {
    String namePattern();

    int methodModifiers();
}
