/*
 * Exposes a native list of link records through size, capacity and index-based access, forwarding
 * each call with this wrapper's address. The list is owned by the wrapper that created it, while
 * elements returned by get are non-owning RGLinkInfo views into that list.
 */
package com.didi.hawiinav.swig;

public class RGLinkList {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGLinkList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGLinkList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before freeing so the list is released at most once, even if the
      // finalizer runs after an explicit delete.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGLinkList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void add(RGLinkInfo x) {
    // A null x is passed as address 0.
    swig_hawiinav_didiJNI.RGLinkList_add(swigCPtr, this, RGLinkInfo.getCPtr(x), x);
  }
  
  public long capacity() {
    return swig_hawiinav_didiJNI.RGLinkList_capacity(swigCPtr, this);
  }
  
  public void clear() {
    swig_hawiinav_didiJNI.RGLinkList_clear(swigCPtr, this);
  }
  
  public RGLinkInfo get(int i) {
    // With ownership false, deleting the returned wrapper leaves the list's element untouched.
    return new RGLinkInfo(swig_hawiinav_didiJNI.RGLinkList_get(swigCPtr, this, i), false);
  }
  
  public boolean isEmpty() {
    return swig_hawiinav_didiJNI.RGLinkList_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    // Capacity is requested by passing n to the native side; size is unaffected here.
    swig_hawiinav_didiJNI.RGLinkList_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, RGLinkInfo val) {
    swig_hawiinav_didiJNI.RGLinkList_set(swigCPtr, this, i, RGLinkInfo.getCPtr(val), val);
  }
  
  public long size() {
    return swig_hawiinav_didiJNI.RGLinkList_size(swigCPtr, this);
  }
  
  public RGLinkList() {
    // Both constructors produce a list owned by this wrapper.
    this(swig_hawiinav_didiJNI.new_RGLinkList__SWIG_0(), true);
  }
  
  public RGLinkList(long n) {
    this(swig_hawiinav_didiJNI.new_RGLinkList__SWIG_1(n), true);
  }
  
}
