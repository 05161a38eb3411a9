package com.fenrano.api;

import java.lang.annotation.Annotation;

/**
 * Wraps one Element, a single test or a collection; filter() may replace it, and volatile makes
 * the swap visible across threads.
 */
public class TestSuiteRunner extends SuiteRunner implements Filterable, ResultCallback {
    public volatile Element test;

    /**
     * Forwards per-test events to ErrorReporter2, building a fresh description for each element.
     */
    public static final class RunNotifier implements TestListener {
        public final ErrorReporter2 listener;

        public RunNotifier(ErrorReporter2 errorReporter2) {
            this.listener = errorReporter2;
        }

        private TestDescription describeTest(Element element) {
            // Describable elements supply their own description; others use their class and test
            // name.
            return element instanceof Describable ? ((Describable) element).getDescription() : TestDescription.forTest(testClass(element), testName(element));
        }

        private Class<? extends Element> testClass(Element element) {
            return element.getClass();
        }

        private String testName(Element element) {
            // Elements that are not NamedTest are named by toString().
            return element instanceof NamedTest ? ((NamedTest) element).getName() : element.toString();
        }

        @Override
        public void addError(Element element, Throwable th) {
            this.listener.fireFailure(new ErrorReport(describeTest(element), th));
        }

        @Override
        public void addFailure(Element element, AssertionFailure failure) {
            // Assertion failures are reported through the same path as errors.
            addError(element, failure);
        }

        @Override
        public void endTest(Element element) {
            this.listener.fireTestFinished(describeTest(element));
        }

        @Override
        public void startTest(Element element) {
            this.listener.fireTestStarted(describeTest(element));
        }

        /**
         * The marker is ignored; createNotifier passes null.
         */
        public RunNotifier(ErrorReporter2 errorReporter2, RunListenerMarker runListenerMarker) {
            this(errorReporter2);
        }
    }

    public TestSuiteRunner(Class<?> cls) {
        // cls must be a NamedTest subclass, or asSubclass throws ClassCastException.
        this(new TestCollection(cls.asSubclass(NamedTest.class)));
    }

    public static String describeSuite(TestCollection suite) {
        int count = suite.countTests();
        // Three tests give "TestSuite with 3 tests [example: ...]"; an empty suite drops the
        // bracket and never calls testAt(0).
        return String.format("TestSuite with %s tests%s", Integer.valueOf(count), count == 0 ? "" : String.format(" [example: %s]", suite.testAt(0)));
    }

    public static Annotation[] getAnnotations(NamedTest namedTest) {
        try {
            // Annotations come from a public no-argument method named after the test; if it is
            // missing or inaccessible, the result is an empty array.
            return namedTest.getClass().getMethod(namedTest.getName()).getDeclaredAnnotations();
        } catch (SecurityException | NoSuchMethodException e) {
            return new Annotation[0];
        }
    }

    private Element getTest() {
        return this.test;
    }

    /**
     * Collections are described recursively, with children in suite order; an unnamed suite gets
     * the describeSuite text.
     */
    public static TestDescription describe(Element element) {
        if (element instanceof NamedTest) {
            NamedTest namedTest = (NamedTest) element;
            return TestDescription.forTestWithAnnotations(namedTest.getClass(), namedTest.getName(), getAnnotations(namedTest));
        }
        if (element instanceof TestCollection) {
            TestCollection suite = (TestCollection) element;
            TestDescription description = TestDescription.forSuite(suite.getName() == null ? describeSuite(suite) : suite.getName());
            int count = suite.testCount();
            for (int i = 0; i < count; i++) {
                description.addChild(describe(suite.testAt(i)));
            }
            return description;
        }
        if (element instanceof Describable) {
            return ((Describable) element).getDescription();
        }
        if (element instanceof TestWrapper) {
            return describe(((TestWrapper) element).getTest());
        }
        // Any other element is described by its class alone.
        return TestDescription.forClass(element.getClass());
    }

    private void setTest(Element element) {
        this.test = element;
    }

    @Override
    public void run(ErrorReporter2 errorReporter2) {
        Context2 context2 = new Context2();
        context2.addListener(createNotifier(errorReporter2));
        // Each run uses a new Context2 with exactly one notifier.
        getTest().run(context2);
    }

    @Override
    public void onResult(OrderedComparator orderedComparator) {
        if (getTest() instanceof ResultCallback) {
            ((ResultCallback) getTest()).onResult(orderedComparator);
        }
    }

    @Override
    public void filter(TestFilter filter) throws NoTestsRemainException {
        if (getTest() instanceof Filterable) {
            ((Filterable) getTest()).filter(filter);
        } else if (getTest() instanceof TestCollection) {
            // A collection without its own filter is rebuilt from the children whose descriptions
            // pass.
            TestCollection suite = (TestCollection) getTest();
            TestCollection filtered = new TestCollection(suite.getName());
            int count = suite.testCount();
            for (int i = 0; i < count; i++) {
                Element child = suite.testAt(i);
                if (filter.shouldRun(describe(child))) {
                    filtered.addTest(child);
                }
            }
            // The filtered suite replaces test before the empty check, so test is left empty even
            // when the exception is thrown.
            setTest(filtered);
            if (filtered.testCount() == 0) {
                throw new NoTestsRemainException();
            }
        }
    }

    public TestListener createNotifier(ErrorReporter2 errorReporter2) {
        return new RunNotifier(errorReporter2, null);
    }

    @Override
    public TestDescription getDescription() {
        return describe(getTest());
    }

    public TestSuiteRunner(Element element) {
        setTest(element);
    }
}
