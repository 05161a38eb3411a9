package com.fenrano.api;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;

/**
 * Children are computed lazily and can then be filtered or sorted. The class is validated in the
 * constructor.
 */
public abstract class ClassRunnerBase<T> extends SuiteRunner implements Filterable, ResultCallback {
    
    public static final List<ValidatorB> defaultRules = Arrays.asList(new ValidatorBImplA(), new PublicClassCheck());
    public final ValidatorA testClass;

    public final Object lock = new Object();
    public volatile Collection<T> cachedChildren = null;

    /**
     * The default notifier runs each child synchronously on the calling thread, and finished does
     * nothing.
     */
    public volatile RunNotifier notifier = new RunNotifier() {
        @Override
        public void schedule(Runnable c) {
            c.run();
        }

        @Override
        public void finished() {
        }
    };

    /**
     * testClass must be assigned before validate, because collectInitErrors reads getTestClass().
     * Subclass overrides run before the subclass's own fields are initialized.
     */
    public ClassRunnerBase(Class<?> cls) throws InvalidSuiteException {
        this.testClass = createTestClass(cls);
        validate();
    }

    /**
     * True when there are no children or when every child is ignored.
     */
    private boolean allChildrenValid() {
        Collection<T> children = getChildren();
        for (T child : children) {
            if (!isIgnored(child)) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return this.testClass.getName();
    }

    public Annotation[] getAnnotationList() {
        return this.testClass.getAnnotations();
    }

    /**
     * All errors are gathered first, so one exception reports every problem.
     */
    private void validate() throws InvalidSuiteException {
        List<Throwable> errors = new ArrayList();
        collectInitErrors(errors);
        if (!errors.isEmpty()) {
            throw new InvalidSuiteException(errors);
        }
    }

    public ValidatorA createTestClass(Class<?> cls) {
        return new ValidatorA(cls);
    }

    /**
     * The notifier is read once, so a setNotifier call during the run does not switch notifiers
     * midway. finished is called even when scheduling throws.
     */
    private void runChildren(final ErrorReporter2 errorReporter) {
        final RunNotifier currentNotifier = this.notifier;
        try {
            for (final T child : getChildren()) {
                currentNotifier.schedule(new Runnable() {
                    @Override
                    public void run() {
                        ClassRunnerBase.this.runOneChild((T) child, errorReporter);
                    }
                });
            }
        } finally {
            currentNotifier.finished();
        }
    }

    public boolean isIgnored(T child) {
        return false;
    }

    /**
     * Works on a copy of the children. A child the filter rejects, or whose apply throws
     * FilterException, is dropped. The cache is replaced before the empty check, so an
     * all-rejecting filter leaves no children and then throws.
     */
    @Override
    public void filter(Filter filter) throws FilterException {
        synchronized (this.lock) {
            List<T> filteredChildren = new ArrayList(getChildren());
            Iterator<T> iter = filteredChildren.iterator();
            while (iter.hasNext()) {
                T t = (T) iter.next();
                if (isFilteredIn(filter, t)) {
                    try {
                        filter.apply(t);
                    } catch (FilterException e) {
                        iter.remove();
                    }
                } else {
                    iter.remove();
                }
            }
            this.cachedChildren = Collections.unmodifiableCollection(filteredChildren);
            if (this.cachedChildren.isEmpty()) {
                throw new FilterException();
            }
        }
    }

    /**
     * Every child is passed to accept before sorting. The sorted order then becomes the cached
     * children.
     */
    @Override
    public void onResult(OrderedComparator comparator) {
        synchronized (this.lock) {
            for (T child : getChildren()) {
                comparator.accept(child);
            }
            List<T> sortedChildren = new ArrayList(getChildren());
            Collections.sort(sortedChildren, createComparator(comparator));
            this.cachedChildren = Collections.unmodifiableCollection(sortedChildren);
        }
    }

    /**
     * A SkipException is recorded as a failed assumption. InternalRuntimeException propagates. Any
     * other Throwable is recorded as a failure of the whole suite.
     */
    @Override
    public void run(ErrorReporter2 errorReporter) {
        EachTestNotifier eachNotifier = new EachTestNotifier(errorReporter, getDescription());
        try {
            withChildRules(errorReporter).evaluate();
        } catch (SkipException e) {
            eachNotifier.addFailedAssumption(e);
        } catch (InternalRuntimeException e2) {
            throw e2;
        } catch (Throwable th) {
            eachNotifier.addFailure(th);
        }
    }

    @Override
    public TestDescription getDescription() {
        TestDescription description = TestDescription.createSuiteDescription(getName(), getAnnotationList());
        for (T child : getChildren()) {
            description.addChild(describeChild(child));
        }
        return description;
    }

    private boolean isFilteredIn(Filter filter, T child) {
        return filter.shouldRun(describeChild(child));
    }

    public void collectInitErrors(List<Throwable> errors) {
        validatePublicStatic(BeforeClass.class, true, errors);
        validatePublicStatic(AfterClass.class, true, errors);
        collectClassFailures(errors);
        addRuleErrors(errors);
    }

    private void collectClassFailures(List<Throwable> errors) {
        ErrorCollectors.CLASS_RULE_VALIDATOR.validate(getTestClass(), errors);
        ErrorCollectors.CLASS_RULE_METHOD_VALIDATOR.validate(getTestClass(), errors);
    }

    private void addRuleErrors(List<Throwable> errors) {
        if (getTestClass().getJavaClass() != null) {
            for (ValidatorB rule : defaultRules) {
                errors.addAll(rule.validate(getTestClass()));
            }
        }
    }

    public void validatePublicStatic(Class<? extends Annotation> annotationClz, boolean isStatic, List<Throwable> errors) {
        for (ValidatorC method : getTestClass().getAnnotatedMethods(annotationClz)) {
            method.validatePublicVoidNoArg(isStatic, errors);
        }
    }

    public TestStatement wrapRun(final ErrorReporter2 errorReporter) {
        return new TestStatement() {
            @Override
            public void evaluate() {
            	ClassRunnerBase.runChildStatic(ClassRunnerBase.this, errorReporter);
            }
        };
    }

    /**
     * Before-class methods, after-class methods and class rules are added only when at least one
     * child is not ignored. Class rules wrap outermost, and before-classes sit innermost.
     */
    public TestStatement withChildRules(ErrorReporter2 errorReporter) {
        TestStatement statement = wrapRun(errorReporter);
        if (!allChildrenValid()) {
            statement = withBeforeClasses(statement);
            statement = withAfterClasses(statement);
            statement = wrapWithRules(statement);
        }
        return statement;
    }

    private TestStatement wrapWithRules(TestStatement statement) {
        List<RouteTransformer> classRules = getClassRules();
        if (!classRules.isEmpty()) {
            statement = new ChainedRunner(statement,classRules, getDescription());
        }
        return statement;
    }

    /**
     * Field values come first, then method values. addAll modifies the returned field list, so
     * that list must be mutable.
     */
    public List<RouteTransformer> getClassRules() {
        List<RouteTransformer> routeTransformers = this.testClass.getAnnotatedFieldValues(null, ClassRule.class, RouteTransformer.class);
        routeTransformers.addAll(this.testClass.getAnnotatedMethodValues(null, ClassRule.class, RouteTransformer.class));
        return routeTransformers;
    }

    private Comparator<? super T> createComparator(final OrderedComparator comparator) {
        return new Comparator<T>() {
            @Override
            public int compare(T child1, T child2) {
                return comparator.compare(describeChild(child1), describeChild(child2));
            }
        };
    }

    public final ValidatorA getTestClass() {
        return this.testClass;
    }

    public void setNotifier(RunNotifier notifier) {
        this.notifier = notifier;
    }

    public TestStatement withBeforeClasses(TestStatement statement) {
        List<ValidatorC> befores = this.testClass.getAnnotatedMethods(BeforeClass.class);
        return !befores.isEmpty() ? new BeforeClassesStatement(statement, befores, null ) : statement;
    }

    public TestStatement withAfterClasses(TestStatement statement) {
        List<ValidatorC> afters = this.testClass.getAnnotatedMethods(AfterClass.class);
        return !afters.isEmpty() ? new AfterClassesStatement(statement, afters, null ) : statement;
    }

    /**
     * Started and finished events are always paired, because finished runs in finally even when
     * evaluation throws.
     */
    public final void runLeaf(TestStatement statement, TestDescription description, ErrorReporter2 errorReporter) {
        EachTestNotifier eachNotifier = new EachTestNotifier(errorReporter, description);
        eachNotifier.fireTestStarted();
        try {
            statement.evaluate();
        } catch (SkipException e) {
            eachNotifier.addFailedAssumption(e);
        } catch (Throwable th) {
            eachNotifier.addFailure(th);
        } finally {
        	eachNotifier.fireTestFinished();
        }
    }

    /**
     * Double-checked lazy initialization, where the volatile field publishes the finished
     * collection. getTestList runs at most once, until filter or sort replaces the cache.
     */
    private Collection<T> getChildren() {
        if (this.cachedChildren == null) {
            synchronized (this.lock) {
                if (this.cachedChildren == null) {
                    this.cachedChildren = Collections.unmodifiableCollection(getTestList());
                }
            }
        }
        return this.cachedChildren;
    }

    public abstract List<T> getTestList();
    
    public abstract TestDescription describeChild(T t);
    
    public abstract void runOneChild(T t, ErrorReporter2 errorReporter);

	/**
	 * This is the entry point wrapRun's statement uses to run every child.
	 */
	public static void runChildStatic(ClassRunnerBase classRunner, ErrorReporter2 errorReporter) {
		classRunner.runChildren(errorReporter);
	}
}
