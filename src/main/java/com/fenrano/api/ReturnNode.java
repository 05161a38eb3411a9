/*
 * Represents a #return element in a template tree, with an optional value expression as its single
 * child. Executing it evaluates that expression into the ConfigContext's return value. Control
 * then leaves the enclosing body by throwing the shared ReturnSignal, except when the node is last
 * and its parent or grandparent is a MacroElement, where a normal return already ends the body.
 */
package com.fenrano.api;

public final class ReturnNode extends BaseNode {
    public JsonNode value;

    public ReturnNode(JsonNode value) {
        this.value = value;
    }

    /**
     * One preallocated instance is thrown for every return, so throwing allocates nothing; its
     * stack trace is from class initialization, not from the return site.
     */
    public static class ReturnSignal extends RuntimeException {
        public static final ReturnSignal INSTANCE = new ReturnSignal();
    }

    @Override
    public ChildNode getChildRole(int index) {
        if (index == 0) {
            return ChildNode.VALUE;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getChild(int index) {
        if (index == 0) {
            return this.value;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void execute(ConfigContext config) throws TemplateRuntimeException {
        JsonNode node = this.value;
        if (node != null) {
            config.setReturnValue(node.evaluate(config));
        }
        // A following sibling would otherwise still run, so control must unwind even inside a
        // macro.
        if (getNextSibling() != null) {
            throw ReturnSignal.INSTANCE;
        }
        // Returning is only allowed directly inside a macro body (or one level below it)
        if (getParent() instanceof MacroElement || getParent().getParent() instanceof MacroElement) {
            return;
        }
        throw ReturnSignal.INSTANCE;
    }

    @Override
    public String getSymbol() {
        return "#return";
    }

    /**
     * Reports one child even when value is null; getChild(0) then returns null.
     */
    @Override
    public int getChildCount() {
        return 1;
    }

    /**
     * With a value whose source is x, this yields <#return x/> when withBrackets is true and
     * #return x when false; with no value, it yields <#return/>.
     */
    @Override
    public String toMarkup(boolean withBrackets) {
        StringBuffer buffer = new StringBuffer();
        if (withBrackets) {
            buffer.append('<');
        }
        buffer.append(this.getSymbol());
        if (this.value != null) {
            buffer.append(' ');
            buffer.append(this.value.toSource());
        }

        if (withBrackets) {
            buffer.append("/>");
        }

        return buffer.toString();
    }

    @Override
    public boolean isBlockRepeater() {
        return false;
    }
}
