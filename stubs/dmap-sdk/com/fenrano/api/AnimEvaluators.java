// Stand-in for the DMap SDK's animation evaluators (not in the repository).
package com.fenrano.api;

import android.animation.FloatEvaluator;

public final class AnimEvaluators {
    public static final FloatEvaluator FLOAT_EVALUATOR = new FloatEvaluator();

    private AnimEvaluators() {
    }
}
