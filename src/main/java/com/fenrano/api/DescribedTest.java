package com.fenrano.api;

/**
 * Placeholder that only carries a description. It counts as one test case and cannot be run.
 */
public class DescribedTest implements Element, Describable {
    public final TestDescription description;

    public DescribedTest(TestDescription description) {
        this.description = description;
    }

    @Override
    public void run(Context2 context) {
        throw new RuntimeException("This test stub created only for informational purposes.");
    }

    @Override // com.fenrano.api.Describable
    public TestDescription getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return getDescription().toString();
    }

    @Override // com.fenrano.api.Element
    public int countTestCases() {
        return 1;
    }
}
