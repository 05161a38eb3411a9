package com.fenrano.api;

public class RepeatedStep extends Step {
    public int repeatCount;

    public RepeatedStep(Element element, int count) {
        super(element);
        // Zero is allowed: size() is then 0 and apply() does nothing.
        if (count < 0)
            throw new IllegalArgumentException("Repetition count must be >= 0");
        repeatCount = count;
    }

    @Override
    public int size() {
        return super.size() * repeatCount;
    }

    // Applies the wrapped step repeatedly, stopping early once the context reports it is stopped
    @Override
    public void apply(Context2 context) {
        // The stop flag is checked before each pass, ending the remaining repetitions.
        for (int i = 0; i < repeatCount && !context.isStopped(); ++i)
            super.apply(context);
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }
}
