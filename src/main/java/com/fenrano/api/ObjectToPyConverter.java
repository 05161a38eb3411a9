/*
 * Turns an arbitrary object into a Value, with every input treated as cacheable by the
 * SoftValueCache base. Inputs the shared PyAdapterHolder instance can handle are first converted
 * to Java: a Value is returned directly and a Date becomes a DateValue. Anything left is turned
 * into a PyObject, and its Python type selects a map, list, number or generic wrapper. Each
 * wrapper receives registry.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.python.core.Py;
import org.python.core.PyDictionary;
import org.python.core.PyFloat;
import org.python.core.PyInteger;
import org.python.core.PyLong;
import org.python.core.PyNone;
import org.python.core.PyObject;
import org.python.core.PySequence;
import org.python.core.PyStringMap;

public class ObjectToPyConverter extends SoftValueCache {

  public final PyAdapterContext registry;

  public ObjectToPyConverter(PyAdapterContext registry) {
    this.registry = registry;
  }

  @Override
  public boolean isCacheable(Object input) {
    return true;
  }

  @Override
  public Value createValue(Object unconverted) {
    PyObjectBase pyObjectBase = PyAdapterHolder.INSTANCE;
    // When canConvert is false, the adapter step is skipped and the input goes straight to the
    // PyObject path.
    boolean unconvertedNeedsConversion = pyObjectBase.canConvert(unconverted);
    boolean shouldUseMapAdapter = false;
    boolean shouldUseSequenceAdapter = false;
    Object unconvertedForConversion = unconverted;

    if (unconvertedNeedsConversion) {
      Object convertedObject = pyObjectBase.convertToJava(unconverted);
      if (convertedObject instanceof Value) {
        return (Value) convertedObject;
      }
      // A Map result forces the map wrapper below, while unconvertedForConversion still holds the
      // original input.
      shouldUseMapAdapter = convertedObject instanceof Map;
      if (convertedObject instanceof Date) {
        return new DateValue((Date) convertedObject, EnumerationSource.getDefaultDateType());
      } else if (convertedObject instanceof Collection) {
        shouldUseSequenceAdapter = true;
        if (!(convertedObject instanceof List)) {
          // Only a non-List collection is replaced. For example, a Set of three items becomes an
          // ArrayList of three items in iteration order before it is wrapped.
          unconvertedForConversion = new ArrayList<>((Collection) convertedObject);
        }
      }
    }

    // PyObjects pass through unchanged; any other object is converted by Py.java2py.
    PyObject unconvertedPyObject =
        unconvertedForConversion instanceof PyObject
            ? (PyObject) unconvertedForConversion
            : Py.java2py(unconvertedForConversion);
    // Map is checked before sequence, so a converted Map or a Python dict never ends up in the
    // list wrapper.
    if (shouldUseMapAdapter
        || unconvertedPyObject instanceof PyDictionary
        || unconvertedPyObject instanceof PyStringMap) {
      return PyMapWrapper.FACTORY.create(unconvertedPyObject, registry);
    } else if (shouldUseSequenceAdapter || unconvertedPyObject instanceof PySequence) {
      return PyListWrapper.FACTORY.create(unconvertedPyObject, registry);
    } else if (unconvertedPyObject instanceof PyInteger
        || unconvertedPyObject instanceof PyLong
        || unconvertedPyObject instanceof PyFloat) {
      return PyNumberAdapter.converter.create(unconvertedPyObject, registry);
    } else if (unconvertedPyObject instanceof PyNone) {
      // Just return Java null here
      return null;
    } else {
      return PyObjectWrapper.elementFactory.create(unconvertedPyObject, registry);
    }
  }
}
