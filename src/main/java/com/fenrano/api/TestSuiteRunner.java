/*
 * Runs a JUnit 3 Test under the JUnit 4 Runner API. getDescription builds a description tree by
 * recursing through suites and decorators. run creates a TestResult whose listener turns JUnit 3
 * start, failure, error and end events into notifier calls. filter and sort delegate to the
 * wrapped test when it supports them; otherwise filter rebuilds a top-level TestSuite.
 */
package com.fenrano.api;

import java.lang.annotation.Annotation;

import junit.extensions.TestDecorator;
import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestListener;
import junit.framework.TestResult;
import junit.framework.TestSuite;
import org.junit.runner.Describable;
import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.manipulation.Filter;
import org.junit.runner.manipulation.Filterable;
import org.junit.runner.manipulation.NoTestsRemainException;
import org.junit.runner.manipulation.Sortable;
import org.junit.runner.manipulation.Sorter;
import org.junit.runner.notification.Failure;

/**
 * Wraps one Test, a single test or a collection; filter() may replace it, and volatile makes
 * the swap visible across threads.
 */
public class TestSuiteRunner extends Runner implements Filterable, Sortable {
    public volatile Test test;

    /**
     * Forwards per-test events to JUnit's RunNotifier, building a fresh description for each element.
     */
    public static final class RunNotifier implements TestListener {
        public final org.junit.runner.notification.RunNotifier listener;

        public RunNotifier(org.junit.runner.notification.RunNotifier errorReporter2) {
            this.listener = errorReporter2;
        }

        private Description describeTest(Test element) {
            // Describable elements supply their own description; any other element gets a new one
            // built from its class and name on each call.
            return element instanceof Describable ? ((Describable) element).getDescription() : Description.createTestDescription(testClass(element), testName(element));
        }

        private Class<? extends Test> testClass(Test element) {
            return element.getClass();
        }

        private String testName(Test element) {
            // Elements that are not TestCase are named by toString().
            return element instanceof TestCase ? ((TestCase) element).getName() : element.toString();
        }

        @Override
        public void addError(Test element, Throwable th) {
            // Errors are reported as test failures carrying the thrown object.
            this.listener.fireTestFailure(new Failure(describeTest(element), th));
        }

        @Override
        public void addFailure(Test element, AssertionFailedError failure) {
            // Assertion failures take the same path as errors, so JUnit 4 sees no difference
            // between them.
            addError(element, failure);
        }

        @Override
        public void endTest(Test element) {
            this.listener.fireTestFinished(describeTest(element));
        }

        @Override
        public void startTest(Test element) {
            this.listener.fireTestStarted(describeTest(element));
        }

        public RunNotifier(org.junit.runner.notification.RunNotifier errorReporter2, RunListenerMarker runListenerMarker) {
            // The second argument is ignored.
            this(errorReporter2);
        }
    }

    public TestSuiteRunner(Class<?> cls) {
        // cls must be a TestCase subclass, or asSubclass throws ClassCastException.
        this(new TestSuite(cls.asSubclass(TestCase.class)));
    }

    public static String describeSuite(TestSuite suite) {
        int count = suite.countTestCases();
        // With zero tests no example is appended; a 3-test suite gives "TestSuite with 3 tests
        // [example: " followed by its first test and "]".
        return String.format("TestSuite with %s tests%s", Integer.valueOf(count), count == 0 ? "" : String.format(" [example: %s]", suite.testAt(0)));
    }

    public static Annotation[] getAnnotations(TestCase namedTest) {
        try {
            // getMethod finds only a public no-argument method with the test's name; if there is
            // none, an empty array is returned.
            return namedTest.getClass().getMethod(namedTest.getName()).getDeclaredAnnotations();
        } catch (SecurityException | NoSuchMethodException e) {
            return new Annotation[0];
        }
    }

    private Test getTest() {
        // Every read of the wrapped test goes through here, so each one sees the latest value
        // written by setTest.
        return this.test;
    }

    public static Description describe(Test element) {
        if (element instanceof TestCase) {
            TestCase namedTest = (TestCase) element;
            // Annotations on the matching test method are attached to the description.
            return Description.createTestDescription(namedTest.getClass(), namedTest.getName(), getAnnotations(namedTest));
        }
        if (element instanceof TestSuite) {
            TestSuite suite = (TestSuite) element;
            // An unnamed suite is labelled by describeSuite, so its label shows its test count.
            Description description = Description.createSuiteDescription(suite.getName() == null ? describeSuite(suite) : suite.getName());
            int count = suite.testCount();
            for (int i = 0; i < count; i++) {
                // Recurses into each child, so nested suites yield a nested description tree.
                description.addChild(describe(suite.testAt(i)));
            }
            return description;
        }
        // Branch order matters: a TestCase or TestSuite that is also Describable is still handled
        // by the branches above.
        if (element instanceof Describable) {
            return ((Describable) element).getDescription();
        }
        if (element instanceof TestDecorator) {
            // A decorator is described as the test it wraps.
            return describe(((TestDecorator) element).getTest());
        }
        // Any other Test becomes a childless suite description named after its class.
        return Description.createSuiteDescription(element.getClass());
    }

    private void setTest(Test element) {
        this.test = element;
    }

    @Override
    public void run(org.junit.runner.notification.RunNotifier errorReporter2) {
        TestResult context2 = new TestResult();
        context2.addListener(createNotifier(errorReporter2));
        // Each run uses a new TestResult with exactly one notifier.
        getTest().run(context2);
    }

    @Override
    public void sort(Sorter orderedComparator) {
        // Sorting does nothing unless the wrapped test is Sortable.
        if (getTest() instanceof Sortable) {
            ((Sortable) getTest()).sort(orderedComparator);
        }
    }

    @Override
    public void filter(Filter filter) throws NoTestsRemainException {
        // A Filterable test filters itself; a TestSuite is handled below only when it is not
        // Filterable, and any other test is left as is.
        if (getTest() instanceof Filterable) {
            ((Filterable) getTest()).filter(filter);
        } else if (getTest() instanceof TestSuite) {
            TestSuite suite = (TestSuite) getTest();
            // Builds a new suite with the same name instead of changing the old one.
            TestSuite filtered = new TestSuite(suite.getName());
            int count = suite.testCount();
            for (int i = 0; i < count; i++) {
                Test child = suite.testAt(i);
                // Only top-level children are checked, each against its full description, so a
                // kept child suite is kept whole.
                if (filter.shouldRun(describe(child))) {
                    filtered.addTest(child);
                }
            }
            // The filtered suite is stored before the empty check, so the runner holds the empty
            // suite even when NoTestsRemainException is thrown.
            setTest(filtered);
            if (filtered.testCount() == 0) {
                throw new NoTestsRemainException();
            }
        }
    }

    public TestListener createNotifier(org.junit.runner.notification.RunNotifier errorReporter2) {
        // run() uses whatever this returns, so overriding it changes how events reach the
        // notifier; the marker argument is null.
        return new RunNotifier(errorReporter2, null);
    }

    @Override
    public Description getDescription() {
        // Rebuilt on each call from the current test, so it reflects any earlier filter.
        return describe(getTest());
    }

    public TestSuiteRunner(Test element) {
        // Both public constructors end here; the class constructor first wraps the class in a new
        // TestSuite.
        setTest(element);
    }
}
