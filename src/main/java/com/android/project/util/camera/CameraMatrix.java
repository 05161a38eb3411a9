/*
 * Draws the camera's external texture as a full-viewport quad. The constructor compiles both
 * shaders and links them into one program. Each draw() call binds the texture, feeds the fixed
 * corner and texture-coordinate buffers, applies the frame's transform and issues one triangle
 * fan.
 */
package com.android.project.util.camera;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the camera's external texture over the whole viewport. Create and draw on the GL thread.
 */
public class CameraMatrix {

    /**
     * The SurfaceTexture's transform multiplies each raw coordinate per vertex, so rotation and
     * flipping are done before the fragment shader samples.
     */
    public static final String VERTEX_SHADER =
            "attribute vec4 vPosition;\n"
                    + "attribute vec4 inputTextureCoordinate;\n"
                    + "uniform mat4 textureTransform;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "  gl_Position = vPosition;\n"
                    + "  textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
                    + "}";
    /**
     * The extension directive must come before any other statement, and samplerExternalOES is
     * required to sample a GL_TEXTURE_EXTERNAL_OES texture.
     */
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform samplerExternalOES s_texture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n"
                    + "}";
    /**
     * Corners run top-left, bottom-left, bottom-right, top-right, so a four-point triangle fan
     * covers clip space from -1 to 1.
     */
    public static final float[] SQUARE = {-1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f};
    /**
     * These pair with SQUARE by index: corner (-1,1) samples (0,1) and corner (1,-1) samples
     * (1,0).
     */
    public static final float[] TEXTURE = {0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f};

    public final int textureID;
    public final int program;
    public final FloatBuffer vertexBuffer = toBuffer(SQUARE);
    public final FloatBuffer textureBuffer = toBuffer(TEXTURE);

    public CameraMatrix(int textureID) {
        this.textureID = textureID;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, OpenGLUtil.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, OpenGLUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    /**
     * mtx is the SurfaceTexture's transform for the current frame.
     */
    public void draw(float[] mtx) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex make a stride of 8 bytes (2 × 4).
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, mtx, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
    }

    public static FloatBuffer toBuffer(float[] values) {
        // GL reads from a direct buffer in native byte order, at 4 bytes per float, so 8 floats
        // take 32 bytes; position(0) rewinds after put so reading starts at the first float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
