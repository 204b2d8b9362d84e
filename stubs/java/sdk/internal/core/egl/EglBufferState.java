// Stand-in for the beauty SDK's EGL pbuffer holder (sdk.internal.core.egl.EglBufferState), which is not served.
package sdk.internal.core.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglBufferState {
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;

    public EglBufferState() {
        try {
            eglDisplay = EGL10.EGL_NO_DISPLAY;
            eglContext = EGL10.EGL_NO_CONTEXT;
            eglSurface = EGL10.EGL_NO_SURFACE;
        } catch (LinkageError noEglOnThisHost) {
            // a plain JVM has no native EGL: the fields stay null until a GL thread sets them up
        }
    }
}
