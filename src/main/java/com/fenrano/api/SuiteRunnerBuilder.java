/*
 * Chooses a JUnit runner for a test class: a SuiteMethod runner when the class has a public method
 * named suite with no parameters, otherwise null.
 */
package com.fenrano.api;

import org.junit.internal.runners.SuiteMethod;
import org.junit.runner.Runner;

/**
 * 此类用来判断使用什么Runner
 */
public class SuiteRunnerBuilder extends SuiteClassBuilder {
    @Override
    public Runner createRunner(Class<?> testClass) throws Throwable {
        if (hasSuiteMethod(testClass)) {
            return new SuiteMethod(testClass);
        } else {
            return null;
        }
    }

    public boolean hasSuiteMethod(Class<?> testClass) {
        try {
            // getMethod finds only public methods, inherited ones included, and checks neither
            // static nor return type.
            testClass.getMethod("suite");
        } catch (NoSuchMethodException e) {
            return false;
        }
        return true;
    }
}
