package com.fenrano.api;

import java.util.List;

/**
 * A macro or function definition.
 */
public abstract class MacroElement extends BaseNode {

    /**
     * One running call of a macro: the names its nested content (body) takes as parameters, the
     * nested content given by the caller, and the call that was running before it.
     */
    public static class DataModel {
        public List names;
        public BaseNode body;
        public DataModel caller;
        // The local variables of this macro call.
        public ConfigContext.Scope locals;

        public DataModel(List names, BaseNode body, DataModel caller) {
            this.names = names;
            this.body = body;
            this.caller = caller;
        }
    }
}
