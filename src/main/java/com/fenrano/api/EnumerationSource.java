package com.fenrano.api;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * The default object wrapper. Values pass through; strings and characters become ScalarValue,
 * numbers NumberValue, arrays, collections, enumerations and iterators get their list and iterator
 * wrappers, and any other object an ObjectHolder.
 */
public class EnumerationSource extends Resource {
    public static final ElementFactory ENUMERATION_FACTORY = new EnumerationIteratorFactory();
    // Kind given to wrapped dates whose kind is not known: 0 = unknown.
    public static int defaultDateType = 0;

    public static int getDefaultDateType() {
        return defaultDateType;
    }

    @Override
    public BaseSource wrap(Object obj) throws ValueModelException {
        if (obj == null) {
            return null;
        }
        if (obj instanceof BaseSource) {
            return (BaseSource) obj;
        }
        if (obj instanceof String || obj instanceof Character) {
            return new ScalarValue(obj.toString());
        }
        if (obj instanceof Number) {
            return new NumberValue((Number) obj);
        }
        ElementFactory factory = factoryFor(obj);
        return factory != ObjectHolder.FACTORY ? factory.create(obj, this) : wrapUnknown(obj);
    }

    /**
     * Wraps an object of no known kind; by default into an ObjectHolder.
     */
    public BaseSource wrapUnknown(Object obj) throws ValueModelException {
        return ObjectHolder.FACTORY.create(obj, this);
    }

    public ElementFactory factoryFor(Object obj) {
        if (obj.getClass().isArray()) {
            return ArrayWrapper.FACTORY;
        }
        if (obj instanceof Collection) {
            return CollectionWrapper.DEFAULT_FACTORY;
        }
        if (obj instanceof Enumeration) {
            return ENUMERATION_FACTORY;
        }
        if (obj instanceof Iterator) {
            return (object, resolver) -> new SingleUseIterator((Iterator) object, (EnumerationSource) resolver);
        }
        return ObjectHolder.FACTORY;
    }

    /**
     * The plain Java object of a value: the object a wrapper holds, the string, number, date or
     * boolean of a simple value; any other value is returned as it is.
     */
    public Object unwrap(Value value) throws ValueException {
        if (value instanceof IteratorWrapper) {
            return ((IteratorWrapper) value).object;
        }
        if (value instanceof ValueSetter) {
            return ((ValueSetter) value).getWrappedObject();
        }
        if (value instanceof ScalarValue) {
            return ((ScalarValue) value).value;
        }
        if (value instanceof ExprVisitor) {
            return ((ExprVisitor) value).toNumber();
        }
        if (value instanceof DateValue) {
            return ((DateValue) value).date;
        }
        if (value instanceof BooleanValue) {
            return Boolean.valueOf(((BooleanValue) value).getAsBoolean());
        }
        return value;
    }
}
