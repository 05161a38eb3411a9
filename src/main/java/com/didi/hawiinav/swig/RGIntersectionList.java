/*
 * Exposes a native growable list of intersection records through index-based access, with every
 * operation forwarded by address to the JNI layer. Both constructors allocate a list this wrapper
 * owns and frees in delete. Elements come back as non-owning RGIntersectionInfo wrappers, so their
 * native memory stays under the list's control.
 */
package com.didi.hawiinav.swig;

public class RGIntersectionList {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGIntersectionList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGIntersectionList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Address 0 means already released; ownership is dropped before the free so repeated calls are
    // harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGIntersectionList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void add(RGIntersectionInfo x) {
    // Only the element's address and wrapper are handed over; the JNI side decides how the element
    // is stored.
    swig_hawiinav_didiJNI.RGIntersectionList_add(swigCPtr, this, RGIntersectionInfo.getCPtr(x), x);
  }
  
  public long capacity() {
    return swig_hawiinav_didiJNI.RGIntersectionList_capacity(swigCPtr, this);
  }
  
  public void clear() {
    swig_hawiinav_didiJNI.RGIntersectionList_clear(swigCPtr, this);
  }
  
  public RGIntersectionInfo get(int i) {
    // The element is wrapped with ownership false: deleting it frees nothing, and it addresses
    // memory held by this list.
    return new RGIntersectionInfo(swig_hawiinav_didiJNI.RGIntersectionList_get(swigCPtr, this, i), false);
  }
  
  public boolean isEmpty() {
    return swig_hawiinav_didiJNI.RGIntersectionList_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    swig_hawiinav_didiJNI.RGIntersectionList_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, RGIntersectionInfo val) {
    // A null val is sent as address 0.
    swig_hawiinav_didiJNI.RGIntersectionList_set(swigCPtr, this, i, RGIntersectionInfo.getCPtr(val), val);
  }
  
  public long size() {
    // The size is a long, while get and set take int indexes.
    return swig_hawiinav_didiJNI.RGIntersectionList_size(swigCPtr, this);
  }
  
  public RGIntersectionList() {
    this(swig_hawiinav_didiJNI.new_RGIntersectionList__SWIG_0(), true);
  }
  
  public RGIntersectionList(long n) {
    // The value n goes straight to the native constructor, and the new list is owned by this
    // wrapper.
    this(swig_hawiinav_didiJNI.new_RGIntersectionList__SWIG_1(n), true);
  }
  
}
