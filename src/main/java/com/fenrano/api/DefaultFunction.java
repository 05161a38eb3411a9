/*
 * Resolves a call on an overloaded member from a list of argument values. It picks the
 * parameter-type row for the argument count and unwraps each value to its type. It then asks
 * findMember for a match and binds the arguments to it. Strict mode converts only flagged
 * arguments, while non-strict mode coerces all of them.
 */
package com.fenrano.api;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DefaultFunction extends MethodSubset {
    public DefaultFunction(boolean strict) {
        super(strict);
    }

    @Override
    public MemberCall getMemberCall(List list, EnumerationSource enumerationSource) throws JsonException {
        if (list == null) {
            // A null list is treated as zero arguments.
            list = Collections.emptyList();
        }
        int size = list.size();
        Class<?>[][] parameterTypeTable = getParameterTypeTable();
        // The table is indexed by argument count, so a call with 3 arguments needs at least 4
        // rows.
        if (parameterTypeTable.length <= size) {
            return EmptyMemberCall.WRONG_ARGUMENT_COUNT;
        }
        Class<?>[] parameterTypes = parameterTypeTable[size];
        // A null row means no member takes this many arguments.
        if (parameterTypes == null) {
            return EmptyMemberCall.WRONG_ARGUMENT_COUNT;
        }
        Object[] args = new Object[size];
        int[] typeFlags = getTypeFlags(size);
        // EMPTY_FLAGS is matched by identity and replaced with null, so each argument below is
        // unwrapped with flag 0.
        if (typeFlags == EMPTY_FLAGS) {
            typeFlags = null;
        }
        Iterator<Value> it = list.iterator();
        for (int index = 0; index < size; index++) {
            Object argument = enumerationSource.tryUnwrap(it.next(), parameterTypes[index], typeFlags != null ? typeFlags[index] : 0);
            // This sentinel marks a value that could not be unwrapped; the reported position is
            // 1-based, so a failure on the first argument reports 1.
            if (argument == Resolver.LOCK) {
                return EmptyMemberCall.unconvertibleArgument(index + 1);
            }
            args[index] = argument;
        }
        AbstractSingleton member = findMember(args, false);
        if (member instanceof CallableMember) {
            if (this.strict) {
                if (typeFlags != null) {
                    // In strict mode the arguments are converted only when flags exist.
                    convertArguments(args, ((CallableMember) member).getParameterTypes(), typeFlags);
                }
            } else {
                EnumerationSource.coerceArguments(((CallableMember) member).getParameterTypes(), args);
            }
            return new BoundMemberCall((CallableMember) member, args);
        }
        // Any result that is not a CallableMember is cast to SentinelValues and returned as a
        // failed call carrying the arguments.
        return EmptyMemberCall.fromEmpty((SentinelValues) member, args);
    }

    @Override
    public Class[] parameterTypesOf(CallableMember callableMember) {
        return callableMember.getParameterTypes();
    }

    @Override
    public void updateTypeFlags(Class[] clsArr, int[] iArr) {
    }
}
