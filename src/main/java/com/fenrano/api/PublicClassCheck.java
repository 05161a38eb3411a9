/*
 * Accepts a test class only if it is public, otherwise reporting one exception that names the
 * class.
 */
package com.fenrano.api;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.TestClass;
import org.junit.validator.TestClassValidator;

public class PublicClassCheck implements TestClassValidator {
    /**
     * One shared immutable empty list, returned for every public class.
     */
    public static final List<Exception> NO_ERRORS = Collections.emptyList();

    @Override
    public List<Exception> validateTestClass(TestClass testClassInfo) {
        return testClassInfo.isPublic() ? NO_ERRORS : Collections.singletonList(new Exception("The class " + testClassInfo.getName() + " is not public."));
    }
}
