/*
 * Resolves type names for argument values as short class names; a null argument goes to the
 * object-based lookup, and any other argument must be a Class.
 */
package com.fenrano.api;

public class ArgumentTypeNames extends ArgumentsBase.Arguments
{
    public final ArgumentsBase owner;
    
    public ArgumentTypeNames(ArgumentsBase base, Object[] argObjects) {
        base.super(argObjects);
        owner = base;
    }

    @Override
    public String toTypeName(Object arg) {
        return (arg == null) ? 
            ClassNames.shortNameOfObject(arg) 
            : ClassNames.shortName((Class<?>) arg);
    }
}
