package com.fenrano.api;

import java.util.Collection;
import java.util.List;

/**
 * Wraps any Collection. Indexed access works only when the collection is a List; other collections
 * must be read through iterator().
 */
public class CollectionWrapper extends ObjectHolder implements ValueList, IndexedAccess
{
    public static final ElementFactory DEFAULT_FACTORY
        = new CollectionNodeFactory();
    
    /**
     * @param obj Collection to wrap
     */
    public CollectionWrapper(Collection obj, EnumerationSource src) {
        super(obj, src);
    }

    /**
     * Accessor for checking whether underlying data structure is a
     * <code>java.util.List</code> or not.
     * If not, input must be only accessed using {@link ElementIterator}.
     */
    public boolean isList() {
        return object instanceof List;
    }

    /*
    ///////////////////////////////////////////////////
    // ValueList
    ///////////////////////////////////////////////////
     */

    @SuppressWarnings("rawtypes")
	@Override
    public Value get(int index) throws ValueException
    {
        // A non-list collection is rejected with its class name in the message.
        if (!(object instanceof List)) {
            throw new ValueException("Underlying collection is not a list, it's "+object.getClass().getName());
        }
        List list = (List) object;
        try {
            return wrap (list.get(index));
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public ElementIterator iterator() {
        // Each call makes a new iterator over the live collection.
        return new SingleUseIterator(((Collection<?>) object).iterator(), source);
    }

    @Override
    public int size() {
        return ((Collection<?>) object).size();
    }
}
