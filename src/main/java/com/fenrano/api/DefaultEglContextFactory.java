/*
 * Creates and destroys EGL rendering contexts for GLRenderView, asking for an OpenGL ES 3 context
 * that shares nothing with other contexts. On a failed create, the caller gets EGL_NO_CONTEXT
 * back. Destroy catches any exception thrown during teardown, so it never passes one on to its
 * caller.
 */
package com.fenrano.api;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 默认使用的EglContextFactory
 */
public final class DefaultEglContextFactory implements GLRenderView.EglContextFactory {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig configs) {
        // Key/value attribute list closed by EGL_NONE; the client version value 3 selects OpenGL
        // ES 3.
        int[] attribute_list = {EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT as the share argument means no textures or buffers are shared with
        // another context.
        EGLContext context = egl.eglCreateContext(display, configs, EGL10.EGL_NO_CONTEXT, attribute_list);
        if (context == EGL10.EGL_NO_CONTEXT) {
            StringBuilder sb = new StringBuilder();
            sb.append("eglCreateContext Error!");
            sb.append(" eglGetError: ").append(egl.eglGetError());
        }
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        try {
            if (!egl.eglDestroyContext(display, context)) {
                StringBuilder sb = new StringBuilder();
                sb.append("eglDestroyContext Error!");
                sb.append(" eglGetError: ").append(egl.eglGetError());
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(" Exception");
            sb.append(" Message: ").append(e.getMessage());
        }
    }
}
