/*
 * Base class for a Kotlin mutable property reference that takes no arguments. It resolves the
 * reflected KMutableProperty0 through Reflection.mutableProperty0, then delegates getter, setter
 * and delegate lookups to that reflected object.
 */
package com.fenrano.api;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class MutablePropertyReference0 extends kotlin.jvm.internal.MutablePropertyReference0 implements KMutableProperty0 {
  public MutablePropertyReference0() {
  }

  @SinceKotlin(version = "1.4")
  public MutablePropertyReference0(Object receiver, Class<?> owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
  
  @SinceKotlin(version = "1.1")
  public MutablePropertyReference0(Object receiver) {
    super(receiver);
  }

  @Override
  public KCallable computeReflected() {
    // The superclass getReflected uses this result, so every method below depends on it.
    return Reflection.mutableProperty0(this);
  }
  
  @Override
  public KProperty0.Getter getGetter() {
    return ((KMutableProperty0)getReflected()).getGetter();
  }
  
  @Override
  @SinceKotlin(version = "1.1")
  public Object getDelegate() {
    return ((KMutableProperty0)getReflected()).getDelegate();
  }
  
  @Override
  public KMutableProperty0.Setter getSetter() {
    return ((KMutableProperty0)getReflected()).getSetter();
  }
  
  @Override
  public Object invoke() {
    // Calling the reference with no arguments reads the property's current value.
    return get();
  }
}
