// Stands in for androidx.annotation.RecentlyNonNull, the nullness annotation that Android's platform
// stubs put on recently annotated APIs; no served androidx.annotation artifact contains it.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
