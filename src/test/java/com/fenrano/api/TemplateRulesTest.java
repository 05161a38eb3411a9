/*
 * Builds a macro call by hand and runs its nested content through NestedNode, where the body
 * assigns x as a local while the macro's own scope already holds x. Afterwards the macro's x must
 * be unchanged, the caller's scope must hold the body's value, and the context's local scope must
 * be the macro's again.
 */
package com.fenrano.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Rules of the template engine's run-time context that need no parsed template.
 */
public class TemplateRulesTest {

    @Test
    public void aNestedBodySetsItsCallersLocalsNotTheMacros() throws Exception {
        ConfigContext env = new ConfigContext(new StringWriter(), Locale.ROOT);
        ConfigContext.Scope macroLocals = new ConfigContext.Scope();
        // The macro's x is set first, so a write that lands in the wrong scope shows up as a
        // changed value.
        macroLocals.put("x", new ScalarValue("macro text"));
        // The caller's nested content: <#local x>caller text</#local>
        BaseNode body = new BaseNode() {
            @Override public int getChildCount() { return 0; }
            @Override public ChildNode getChildRole(int index) { return null; }
            @Override public Object getChild(int index) { return null; }
            @Override public String getSymbol() { return "#local"; }
            @Override public String toMarkup(boolean withBrackets) { return ""; }
            @Override
            public void execute(ConfigContext env) throws IOException {
                new AssignmentWriter(null, new StringBuffer("caller text"), env.getOut(), true, env,
                        "x", false, null).close();
            }
        };
        MacroElement.DataModel caller = new MacroElement.DataModel(null, null, null);
        caller.locals = new ConfigContext.Scope();
        env.currentModel = new MacroElement.DataModel(null, body, caller);
        env.localScope = macroLocals;

        new NestedNode(null).execute(env);

        assertEquals("macro text", String.valueOf(macroLocals.get("x")));
        assertEquals("caller text", String.valueOf(caller.locals.get("x")));
        // Fails if NestedNode leaves another scope in place once the body returns.
        assertEquals(macroLocals, env.localScope);
    }
}
