package com.fenrano.api;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Java Collection view of a collection value: iterating it unwraps each element back to a plain
 * Java object with the given wrapper. The size is not known.
 */
public class ObservableSetBase extends AbstractCollection implements WrapperProvider {
    public final ElementCollection model;
    public final EnumerationSource wrapper;

    public ObservableSetBase(ElementCollection model, EnumerationSource wrapper) {
        this.model = model;
        this.wrapper = wrapper;
    }

    @Override
    public Value toValue() {
        return model;
    }

    @Override
    public int size() {
        throw new UnsupportedOperationException();
    }

    /**
     * Value errors while iterating come out as CauseWrapperException.
     */
    @Override
    public Iterator iterator() {
        final ElementIterator it;
        try {
            it = model.iterator();
        } catch (ValueException e) {
            throw new CauseWrapperException(e);
        }
        return new Iterator() {
            @Override
            public boolean hasNext() {
                try {
                    return it.hasNext();
                } catch (ValueException e) {
                    throw new CauseWrapperException(e);
                }
            }

            @Override
            public Object next() {
                try {
                    return wrapper.unwrap(it.next());
                } catch (ValueException e) {
                    throw new CauseWrapperException(e);
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
