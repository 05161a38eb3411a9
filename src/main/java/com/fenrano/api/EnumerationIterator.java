package com.fenrano.api;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Wraps an Enumeration and converts each element to a BaseSource while iterating.
 * Can be iterated over only once.
 */
public class EnumerationIterator extends IteratorWrapper implements ElementIterator, BooleanSupplier
{
    /**
     * Set by the first iterator() call. Any later call throws, because the enumeration cannot be
     * rewound.
     */
    public boolean iterated = false;

    /**
     * @param enumeration to be converted to iterator
     */
    public EnumerationIterator(Enumeration enumeration, EnumerationSource ds)
    {
        super(enumeration, ds);
    }

    /**
     * Indicator method for use in while loops.
     *
     * @return true if next method can be called.
     */
    public boolean getAsBoolean()
    {
        return hasNext();
    }

    /**
     * Same as hasMoreElements.
     */
    @Override
    public boolean hasNext()
    {
        return ((Enumeration) object).hasMoreElements();
    }


    @Override
    public ElementIterator iterator() throws JsonException
    {
        // The check and the set happen under one lock, so two concurrent callers cannot both get
        // the iterator.
        synchronized (this)
        {
            if (iterated)
            {
                throw new JsonException("This collection is stateful and can not be iterated over the second time.");
            }
            iterated = true;
            return this;
        }
    }

    /**
     * Retrieves the next element of the underlying Enumeration and wraps it.
     */
    @Override
    public BaseSource next() throws JsonException
    {
        try
        {
            Object next = ((Enumeration) object).nextElement();
            return wrap(next);
        }
        catch (NoSuchElementException e1)
        {
            // Running past the end raises JsonException instead of NoSuchElementException. Callers
            // should test hasNext first.
            throw new JsonException("No more elements in the enumeration.");
        }
    }

}
