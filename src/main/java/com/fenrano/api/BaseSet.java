package com.fenrano.api;

import java.util.AbstractSet;

/**
 * Base of the read-only set views: subclasses give contains, iterator and size; every change
 * through the set is refused by AbstractSet.
 */
public abstract class BaseSet extends AbstractSet {
}
