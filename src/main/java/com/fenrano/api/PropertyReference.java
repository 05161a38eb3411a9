package com.fenrano.api;

import kotlin.SinceKotlin;

public abstract class PropertyReference extends MutablePropertyReference implements MutableProperty {
  public PropertyReference() {
  }

  @SinceKotlin(version = "1.4")
  public PropertyReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
  
  @SinceKotlin(version = "1.1")
  public PropertyReference(Object receiver) {
    super(receiver);
  }

  /**
   * The reflected object is built as a mutable property, which is what the casts below rely on.
   */
  @Override
  public ReflectedCallable computeReflected() {
    return Reflection.mutableProperty(this);
  }
  
  /**
   * Each accessor forwards to the reflected object.
   */
  @Override
  public Property.Getter getGetter() {
    return ((MutableProperty)getReflected()).getGetter();
  }
  
  @Override
  @SinceKotlin(version = "1.1")
  public Object getDelegate() {
    return ((MutableProperty)getReflected()).getDelegate();
  }
  
  @Override
  public MutableProperty.Setter getSetter() {
    return ((MutableProperty)getReflected()).getSetter();
  }
  
  @Override
  public Object invoke() {
    return get();
  }
}
