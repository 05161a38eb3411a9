/*
 * Base JUnit runner over a generic child type that subclasses supply through getTestList,
 * describeChild and runOneChild. The constructor builds the TestClass and validates it, throwing
 * one InitializationError that holds every problem found. run builds a Statement chain, with class
 * rules around @AfterClass around @BeforeClass around the child loop, unless every child is
 * ignored, and reports failures to the notifier. The child list is cached in a volatile field and
 * replaced under the shared lock by filter and sort, so these must be called before run to affect
 * it. Children are handed to a replaceable RunnerScheduler, which by default runs them inline in
 * order.
 */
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
import org.junit.internal.AssumptionViolatedException;
import org.junit.internal.runners.model.EachTestNotifier;
import org.junit.internal.runners.rules.RuleMemberValidator;
import org.junit.internal.runners.statements.RunAfters;
import org.junit.internal.runners.statements.RunBefores;
import org.junit.rules.RunRules;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.manipulation.Filter;
import org.junit.runner.manipulation.Filterable;
import org.junit.runner.manipulation.NoTestsRemainException;
import org.junit.runner.manipulation.Sortable;
import org.junit.runner.manipulation.Sorter;
import org.junit.runner.notification.RunNotifier;
import org.junit.runner.notification.StoppedByUserException;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerScheduler;
import org.junit.runners.model.Statement;
import org.junit.runners.model.TestClass;
import org.junit.validator.AnnotationsValidator;
import org.junit.validator.TestClassValidator;

public abstract class ClassRunnerBase<T> extends Runner implements Filterable, Sortable {
    
    /**
     * Shared fixed-size list that addRuleErrors applies to every runner; AnnotationsValidator runs
     * the validators declared by annotations on the class and its members.
     */
    public static final List<TestClassValidator> defaultRules = Arrays.asList(new AnnotationsValidator(), new PublicClassCheck());
    public final TestClass testClass;

    /**
     * Monitor for the writes that replace cachedChildren in lazy loading, filter and sort.
     */
    public final Object lock = new Object();
    /**
     * Null until the first getChildren call, then an unmodifiable collection; volatile so the
     * unlocked null check in getChildren sees a fully published value.
     */
    public volatile Collection<T> cachedChildren = null;

    /**
     * The default scheduler runs each child synchronously on the calling thread in submission
     * order, so finished has nothing to wait for; setNotifier can swap in a different one.
     */
    public volatile RunnerScheduler notifier = new RunnerScheduler() {
        @Override
        public void schedule(Runnable c) {
            c.run();
        }

        @Override
        public void finished() {
        }
    };

    public ClassRunnerBase(Class<?> cls) throws InitializationError {
        // validate runs inside this superclass constructor, so subclass overrides of
        // createTestClass and collectInitErrors run before the subclass's own fields are
        // initialized.
        this.testClass = createTestClass(cls);
        validate();
    }

    /**
     * True only when isIgnored holds for every child, so an empty child list also gives true; with
     * the default isIgnored, any non-empty list gives false.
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

    private void validate() throws InitializationError {
        List<Throwable> errors = new ArrayList();
        collectInitErrors(errors);
        if (!errors.isEmpty()) {
            throw new InitializationError(errors);
        }
    }

    public TestClass createTestClass(Class<?> cls) {
        return new TestClass(cls);
    }

    /**
     * The scheduler is read once, so a setNotifier call during the loop does not split one run
     * across two schedulers; finished sits in finally so the scheduler is told the loop ended even
     * if getChildren or schedule throws.
     */
    private void runChildren(final RunNotifier errorReporter) {
        final RunnerScheduler currentNotifier = this.notifier;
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
     * NoTestsRemainException, is dropped. The cache is replaced before the empty check, so an
     * all-rejecting filter leaves no children and then throws.
     */
    @Override
    public void filter(Filter filter) throws NoTestsRemainException {
        synchronized (this.lock) {
            List<T> filteredChildren = new ArrayList(getChildren());
            Iterator<T> iter = filteredChildren.iterator();
            while (iter.hasNext()) {
                T t = (T) iter.next();
                // Children that pass still go through filter.apply so the filter reaches nested
                // Filterable runners; one left with nothing to run is dropped.
                if (isFilteredIn(filter, t)) {
                    try {
                        filter.apply(t);
                    } catch (NoTestsRemainException e) {
                        iter.remove();
                    }
                } else {
                    iter.remove();
                }
            }
            this.cachedChildren = Collections.unmodifiableCollection(filteredChildren);
            if (this.cachedChildren.isEmpty()) {
                throw new NoTestsRemainException();
            }
        }
    }

    /**
     * Every child is passed to apply before sorting. The sorted order then becomes the cached
     * children.
     */
    @Override
    public void sort(Sorter comparator) {
        synchronized (this.lock) {
            // Applying the sorter to each child first lets nested Sortable runners reorder their
            // own children; this level is then ordered by comparing describeChild descriptions.
            for (T child : getChildren()) {
                comparator.apply(child);
            }
            List<T> sortedChildren = new ArrayList(getChildren());
            Collections.sort(sortedChildren, createComparator(comparator));
            this.cachedChildren = Collections.unmodifiableCollection(sortedChildren);
        }
    }

    /**
     * An AssumptionViolatedException is recorded as a failed assumption. StoppedByUserException propagates. Any
     * other Throwable is recorded as a failure of the whole suite.
     */
    @Override
    public void run(RunNotifier errorReporter) {
        // The notifier is tied to this runner's suite description, so class-level failures are
        // reported against the suite and not against any child.
        EachTestNotifier eachNotifier = new EachTestNotifier(errorReporter, getDescription());
        try {
            withChildRules(errorReporter).evaluate();
        } catch (AssumptionViolatedException e) {
            eachNotifier.addFailedAssumption(e);
        } catch (StoppedByUserException e2) {
            throw e2;
        } catch (Throwable th) {
            eachNotifier.addFailure(th);
        }
    }

    @Override
    public Description getDescription() {
        // Built fresh on each call from the current cached children, so it reflects earlier filter
        // and sort calls; describeChild runs once per child each time.
        Description description = Description.createSuiteDescription(getName(), getAnnotationList());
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
        RuleMemberValidator.CLASS_RULE_VALIDATOR.validate(getTestClass(), errors);
        RuleMemberValidator.CLASS_RULE_METHOD_VALIDATOR.validate(getTestClass(), errors);
    }

    private void addRuleErrors(List<Throwable> errors) {
        // The default validators run only when the TestClass wraps an actual class.
        if (getTestClass().getJavaClass() != null) {
            for (TestClassValidator rule : defaultRules) {
                errors.addAll(rule.validateTestClass(getTestClass()));
            }
        }
    }

    public void validatePublicStatic(Class<? extends Annotation> annotationClz, boolean isStatic, List<Throwable> errors) {
        for (FrameworkMethod method : getTestClass().getAnnotatedMethods(annotationClz)) {
            method.validatePublicVoidNoArg(isStatic, errors);
        }
    }

    /**
     * Innermost statement of the chain; the children run when it is evaluated, not when it is
     * built.
     */
    public Statement wrapRun(final RunNotifier errorReporter) {
        return new Statement() {
            @Override
            public void evaluate() {
            	ClassRunnerBase.runChildStatic(ClassRunnerBase.this, errorReporter);
            }
        };
    }

    public Statement withChildRules(RunNotifier errorReporter) {
        Statement statement = wrapRun(errorReporter);
        // When every child is ignored, including when there are none, class rules and
        // @BeforeClass/@AfterClass are skipped and only the child loop runs.
        if (!allChildrenValid()) {
            // Befores are wrapped first and afters around them, so evaluation runs @BeforeClass,
            // then the children, then @AfterClass, and class rules wrap the whole chain.
            statement = withBeforeClasses(statement);
            statement = withAfterClasses(statement);
            statement = wrapWithRules(statement);
        }
        return statement;
    }

    private Statement wrapWithRules(Statement statement) {
        List<TestRule> classRules = getClassRules();
        if (!classRules.isEmpty()) {
            statement = new RunRules(statement,classRules, getDescription());
        }
        return statement;
    }

    public List<TestRule> getClassRules() {
        // A null target reads only static members: @ClassRule fields of type TestRule come first
        // and method results are appended after them.
        List<TestRule> routeTransformers = this.testClass.getAnnotatedFieldValues(null, ClassRule.class, TestRule.class);
        routeTransformers.addAll(this.testClass.getAnnotatedMethodValues(null, ClassRule.class, TestRule.class));
        return routeTransformers;
    }

    private Comparator<? super T> createComparator(final Sorter comparator) {
        return new Comparator<T>() {
            @Override
            public int compare(T child1, T child2) {
                return comparator.compare(describeChild(child1), describeChild(child2));
            }
        };
    }

    public final TestClass getTestClass() {
        return this.testClass;
    }

    public void setNotifier(RunnerScheduler notifier) {
        this.notifier = notifier;
    }

    public Statement withBeforeClasses(Statement statement) {
        List<FrameworkMethod> befores = this.testClass.getAnnotatedMethods(BeforeClass.class);
        // A null target matches the static @BeforeClass methods that collectInitErrors requires;
        // the same holds for the afters below.
        return !befores.isEmpty() ? new RunBefores(statement, befores, null ) : statement;
    }

    public Statement withAfterClasses(Statement statement) {
        List<FrameworkMethod> afters = this.testClass.getAnnotatedMethods(AfterClass.class);
        return !afters.isEmpty() ? new RunAfters(statement, afters, null ) : statement;
    }

    /**
     * Reports one leaf: started fires first, and finished always fires in finally, even after a
     * failure. Here StoppedByUserException is caught by the Throwable branch and recorded as a
     * failure, unlike in run.
     */
    public final void runLeaf(Statement statement, Description description, RunNotifier errorReporter) {
        EachTestNotifier eachNotifier = new EachTestNotifier(errorReporter, description);
        eachNotifier.fireTestStarted();
        try {
            statement.evaluate();
        } catch (AssumptionViolatedException e) {
            eachNotifier.addFailedAssumption(e);
        } catch (Throwable th) {
            eachNotifier.addFailure(th);
        } finally {
        	eachNotifier.fireTestFinished();
        }
    }

    /**
     * Double-checked lazy load: the unlocked check skips the lock once the cache exists, and the
     * second check under the lock stops two threads from both calling getTestList.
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
    
    public abstract Description describeChild(T t);
    
    public abstract void runOneChild(T t, RunNotifier errorReporter);

	/**
	 * Static entry that the wrapRun statement uses to reach the private runChildren.
	 */
	public static void runChildStatic(ClassRunnerBase classRunner, RunNotifier errorReporter) {
		classRunner.runChildren(errorReporter);
	}
}
