/*
 * Resolves a call against varargs overloads whose stored signatures are indexed by argument count.
 * resolve tries those signatures from the longest usable one down, converting every source and
 * mapping surplus arguments onto each signature's last type, then lets findMethod pick a method
 * and bindVarArgs repack the trailing arguments into the array its last parameter expects.
 * updateSignature folds a parameter-type list into neighbouring stored signatures through
 * mergeTypes, and exactReflection decides whether final arguments go through coerceArgs or through
 * flag-based conversion.
 */
package com.fenrano.api;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VarArgsResolver extends OverloadedSignatures
{

    public VarArgsResolver(boolean exactReflection)
    {
        super(exactReflection);
    }

    /**
     * Packs the trailing arguments into the varargs array; returns the 1-based index of the
     * first argument that could not be converted as an Integer.
     */
    private Object bindVarArgs(final Object[] skeleton, final List sources, final ReflectedMethod method, final EnumerationSource ds)
            throws JsonException
    {

        Object[] result;
        final Class[] pTypes = method.getParamTypes();
        // Precondition: the skeleton holds at least pTypes.length - 1 entries, otherwise
        // System.arraycopy throws.
        final int idx = pTypes.length - 1;
        final Class componentType = pTypes[idx].getComponentType();
        final Object[] newSkeleton;
        final int slen = skeleton.length;
        // Example: for (String, int...) with four sources, sources 1 to 3 are converted to int and
        // packed into an int array of length 3; with one source the array is empty and the loop
        // does not run.
        if (skeleton.length != pTypes.length)
        {
            newSkeleton = new Object[pTypes.length];
            System.arraycopy(skeleton, 0, newSkeleton, 0, pTypes.length - 1);
            final Object varArgs = Array.newInstance(componentType, slen - pTypes.length + 1);

            for (int i = pTypes.length - 1; i < slen; i++)
            {
                final Object curVar = ds.convert((BaseSource) sources.get(i), componentType);
                if (curVar == Resolver.LOCK)
                {
                    return new Integer((int) (i + 1));
                }
                Array.set(varArgs, i - pTypes.length + 1, curVar);
            }

            newSkeleton[pTypes.length - 1] = varArgs;
            result = newSkeleton;
        }
        else
        {
            // With exactly as many arguments as parameters, the last source is converted to the
            // component type and wrapped in a one-element array that replaces the skeleton's last
            // slot in place.
            final BaseSource ijson = (BaseSource) sources.get(pTypes.length - 1);
            final Object lastArg = ds.convert(ijson, componentType);
            if (lastArg == Resolver.LOCK)
            {
                return new Integer((int) (pTypes.length));
            }
            final Object varArgs = Array.newInstance(componentType, 1);
            Array.set(varArgs, 0, lastArg);
            skeleton[skeleton.length - 1] = varArgs;
            result = skeleton;
        }
        return result;
    }

    private void adjustTypes(final int paramsLength, final Class[] paramTypes, final int[] flags)
    {

        // Merges paramTypes into the stored signature for paramsLength, position by position; when
        // that signature is longer, its surplus positions are merged with the last entry of
        // paramTypes. No stored signature means nothing changes.
        final Class[] originalTypes = getSignatures()[paramsLength];
        if (originalTypes == null)
        {
            return;
        }
        final int oLen = originalTypes.length;
        final int dLen = paramTypes.length;

        for (int i = 0, j = Math.min(oLen, dLen); i < j; i++)
        {
            final Class aType = paramTypes[i];
            final Class oType = originalTypes[i];
            originalTypes[i] = mergeTypes(oType, aType);
        }
        if (oLen > dLen)
        {
            final Class lType = paramTypes[dLen - 1];
            for (int i = dLen, j = oLen; i < j; i++)
            {
                final Class oType = originalTypes[i];
                originalTypes[i] = mergeTypes(oType, lType);
            }
        }
        if (this.exactReflection)
        {
            mergeFlags(paramsLength, flags);
        }
    }

    @Override
    public void updateSignature(final Class[] classArgs, final int[] flags)
    {
        final int params = classArgs.length;
        final Class[][] signatures = getSignatures();

        // The nearest shorter stored signature is merged into the one for params; then the next
        // longer one, if any, is merged into it too, classArgs is merged into every longer
        // signature, and finally into the one for params - 1.
        for (int i = params - 1; i >= 0; i--)
        {
            if (signatures[i] != null)
            {
                adjustTypes(params, signatures[i], getFlags(i));
                break;
            }
        }

        int i = params + 1;
        if (i < signatures.length && signatures[i] != null)
        {
            adjustTypes(params, signatures[i], getFlags(i));
        }
        while (i < signatures.length)
        {
            adjustTypes(i, classArgs, flags);
            i++;
        }
        if (params > 0)
        {
            adjustTypes(params - 1, classArgs, flags);
        }
    }

    @Override
    public ResolvedCall resolve(final List sources, final EnumerationSource ds)
            throws JsonException
    {
        List sList = (sources == null) ? Collections.EMPTY_LIST : sources;
        final int params = sList.size();
        final Class[][] signatures = getSignatures();
        final Object[] args = new Object[params];
        int[] flags = null;
        // Starts at most one past the argument count. Example: with 3 sources and a stored
        // signature of length 2, the sources are converted against positions 0, 1 and 1, since
        // every argument beyond the signature reuses its last type.
        for (int i = Math.min(params + 1, signatures.length - 1); i >= 0; i--)
        {
            final Class[] sig = signatures[i];
            if (sig != null)
            {
                flags = getFlags(i);
                // NO_FLAGS becomes null, so conversions pass flag 0 and convertArgs is skipped
                // later.
                if (flags == OverloadedSignatures.NO_FLAGS)
                {
                    flags = null;
                }

                final Iterator it = sList.iterator();

                int k = 0;
                while (k < params)
                {
                    final int paramIdx = k < i ? k : i - 1;
                    final BaseSource ijson = (BaseSource) it.next();
                    final Object arg = ds.convertWithFlags(ijson, sig[paramIdx], flags != null ? flags[paramIdx] : 0);
                    // A LOCK result means this signature cannot take the argument; the attempt
                    // stops and the next shorter signature is tried.
                    if (arg == Resolver.LOCK)
                    {
                        break;
                    }
                    args[k] = arg;
                    k++;
                }
                if (k == params)
                {
                    break;
                }
            }
            else if (i == 0)
            {
                // Reaching count 0 with no stored signature means no candidate is left.
                return ResolveResults.NO_MATCH;
            }
        }

        final AbstractSingleton c = findMethod(args, true);
        if (c instanceof ReflectedMethod)
        {
            final ReflectedMethod bm = (ReflectedMethod) c;
            // Trailing sources are converted again from the raw list against the chosen method's
            // component type; only the fixed leading positions keep values from args.
            final Object skeleton = bindVarArgs(args, sList, bm, ds);
            if (skeleton instanceof Object[])
            {
                final Object[] fArgs = (Object[]) skeleton;
                if (!this.exactReflection)
                {
                    EnumerationSource.coerceArgs(bm.getParamTypes(), fArgs);
                }
                else if (flags != null)
                {
                    convertArgs(fArgs, bm.getParamTypes(), flags);
                }
                return new MethodCall(bm, fArgs);
            }
            else
            {
                return ResolveResults.argumentMismatch((Integer) skeleton);
            }
        }
        // Anything findMethod returns that is not a ReflectedMethod is treated as a SentinelValues
        // result and passed on with the converted args.
        return ResolveResults.ofSentinel((SentinelValues) c, args);
    }

    @Override
    public Class[] unwrapVarArgTypes(ReflectedMethod bm)
    {

        // The copy keeps the replacement of the last slot local to this result. Example: (String,
        // int[]) becomes (String, int).
        final Class[] pTypes = (Class[]) bm.getParamTypes().clone();
        final int idx = pTypes.length - 1;
        final Class componentType = pTypes[idx].getComponentType();
        if (componentType == null)
        {
            throw new InternalBugException("Only varargs methods should be handled here");
        }
        pTypes[idx] = componentType;
        return pTypes;
    }

}
