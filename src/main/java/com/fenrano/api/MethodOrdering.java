package com.fenrano.api;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.FixMethodOrder;

/**
 * Helper class used to sort test methods by name or hash to enforce MethodSorters strategies.
 */
public class MethodOrdering {
  /* Deterministic ordering by name hash. */
  public static final Comparator<Method> BY_HASH_THEN_NAME = new Comparator<Method>() {
    @Override
    public int compare(Method m1, Method m2) {
      int hash1 = m1.getName().hashCode();
      int hash2 = m2.getName().hashCode();
      // Compares with < rather than subtracting, so hashes of opposite sign cannot overflow the
      // result.
      if (hash1 != hash2) {
        return hash1 < hash2 ? -1 : 1;
      }
      // Equal hashes fall back to name order and then to toString, which includes the signature,
      // so overloads still get a fixed order.
      return BY_NAME_THEN_SIGNATURE.compare(m1, m2);
    }
  };

  /* Tie-breaker for hash collisions that makes order unambiguous. */
  public static final Comparator<Method> BY_NAME_THEN_SIGNATURE = new Comparator<Method>() {
    @Override
    public int compare(Method m1, Method m2) {
      int name = m1.getName().compareTo(m2.getName());
      if (name != 0) {
        return name;
      }
      return m1.toString().compareTo(m2.toString());
    }
  };

  public static Method[] sortedMethods(Class<?> target) {
    Comparator<Method> comparator =
        comparatorFor(target.getAnnotation(FixMethodOrder.class));
    Method[] methods = target.getDeclaredMethods();
    // A null comparator, as JUnit gives for its JVM sorter, keeps the reflection order.
    if (comparator != null) {
      Arrays.sort(methods, comparator);
    }
    return methods;
  }

  public static Comparator<Method> comparatorFor(FixMethodOrder ordering) {
    if (ordering == null) {
      return BY_HASH_THEN_NAME;
    } else {
      return ordering.value().getComparator();
    }
  }
}
