package com.fenrano.api;

/**
 * A loop (list) directive call and the state of its running iteration.
 */
public final class FunctionCall {

    /**
     * State of the current iteration: the 0-based index of the current item and whether more
     * items follow.
     */
    public static class Arguments {
        public int index;
        public boolean hasNext;

        public int getIndex() {
            return index;
        }

        public boolean hasNext() {
            return hasNext;
        }
    }
}
