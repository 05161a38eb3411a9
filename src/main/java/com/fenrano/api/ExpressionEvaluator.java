package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;

import javax.el.ArrayELResolver;
import javax.el.BeanELResolver;
import javax.el.CompositeELResolver;
import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.ExpressionFactory;
import javax.el.FunctionMapper;
import javax.el.ListELResolver;
import javax.el.MapELResolver;
import javax.el.ResourceBundleELResolver;
import javax.el.VariableMapper;

/**
 * Unified EL support for JSP pages: the expression factory and the EL context whose variables
 * the page sets and reads.
 */
public final class ExpressionEvaluator {
    public static final String FACTORY_PROPERTY = "javax.el.ExpressionFactory";
    public static final String DEFAULT_FACTORY = "com.sun.el.ExpressionFactoryImpl";
    public static ExpressionFactory expressionFactory;

    /**
     * The EL implementation named by the javax.el.ExpressionFactory system property (default
     * com.sun.el.ExpressionFactoryImpl), created once.
     */
    public static synchronized ExpressionFactory getExpressionFactory() {
        if (expressionFactory == null) {
            String className = System.getProperty(FACTORY_PROPERTY, DEFAULT_FACTORY);
            try {
                expressionFactory = (ExpressionFactory) ClassNames.loadClass(className).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("No EL implementation available: " + className, e);
            }
        }
        return expressionFactory;
    }

    /**
     * EL context over the page's variables: maps, lists, arrays, resource bundles and beans are
     * resolved by the standard resolvers.
     */
    public static class EvaluationContext extends ELContext {
        public final Variables variables = new Variables();
        public ELResolver resolver;
        public VariableMapper variableMapper;

        public static Variables variablesOf(EvaluationContext context) {
            return context.variables;
        }

        @Override
        public ELResolver getELResolver() {
            if (resolver == null) {
                CompositeELResolver composite = new CompositeELResolver();
                composite.add(new MapELResolver());
                composite.add(new ResourceBundleELResolver());
                composite.add(new ListELResolver());
                composite.add(new ArrayELResolver());
                composite.add(new BeanELResolver());
                resolver = composite;
            }
            return resolver;
        }

        @Override
        public FunctionMapper getFunctionMapper() {
            return null;
        }

        @Override
        public VariableMapper getVariableMapper() {
            if (variableMapper == null) {
                variableMapper = new ExpressionVariableMapper(this);
            }
            return variableMapper;
        }
    }

    /**
     * The variables of one EL context, by name.
     */
    public static class Variables {
        public final Map<String, Object> values = new HashMap<>();

        public Object getVariable(String name) {
            return values.get(name);
        }

        public void setVariable(String name, Object value) {
            values.put(name, value);
        }
    }
}
