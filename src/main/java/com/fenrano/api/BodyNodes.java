package com.fenrano.api;

/**
 * Elements that a template body may hold without having real content.
 */
public final class BodyNodes {
    /**
     * Element with no content of its own, put into bodies to check for thread interruption.
     */
    public static final class EmptyBody extends BaseNode {
        /**
         * Outputs nothing; stops the processing when the thread was interrupted.
         */
        @Override
        public void execute(ConfigContext env) throws TemplateRuntimeException {
            if (Thread.currentThread().isInterrupted()) {
                throw new TemplateRuntimeException("Template processing thread was interrupted", env);
            }
        }

        @Override
        public int getChildCount() {
            return 0;
        }

        @Override
        public ChildNode getChildRole(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public Object getChild(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public String getSymbol() {
            return "##threadInterruptionCheck";
        }

        @Override
        public String toMarkup(boolean withBrackets) {
            return withBrackets ? "" : "<#--" + getSymbol() + "--#>";
        }
    }
}
