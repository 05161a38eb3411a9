// Stand-in for the DiDi map SDK's GL render view (absent from the repository; there is no map
// renderer here): only the EGL context factory type that DefaultEglContextFactory implements.
package com.fenrano.api;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class GLRenderView {
    private GLRenderView() {
    }

    public interface EglContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }
}
