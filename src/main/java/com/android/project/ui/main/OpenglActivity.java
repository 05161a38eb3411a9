/*
 * Shows a live camera preview drawn with OpenGL ES 2.0 on a full-screen GLSurfaceView. init
 * configures the surface to render continuously with this activity as the renderer. onResume opens
 * the camera through the ICamera singleton and sizes the surface to match it, while the GL
 * thread's onSurfaceCreated makes a texture, wraps it in a SurfaceTexture, starts the preview into
 * it and starts detection. Each onDrawFrame draws the texture with its current transform and then
 * latches the newest camera frame. onPause closes the camera and finishes the activity, and
 * onDestroy releases the SurfaceTexture.
 */
package com.android.project.ui.main;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.camera.CameraMatrix;
import com.android.project.util.camera.ICamera;
import com.android.project.util.camera.OpenGLUtil;
import com.android.project.util.camera.PointsMatrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenglActivity extends BaseActivity implements Camera.PreviewCallback,
        GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public Camera mCamera;
    public GLSurfaceView mGlSurfaceView;
    /**
     * 模型视图投影矩阵
     */
    public final float[] mMVPMatrix = new float[16];
    /**
     * 投影矩阵
     */
    public final float[] mProjMatrix = new float[16];
    /**
     * 摄像机位置朝向9参数矩阵
     */
    public final float[] mVMatrix = new float[16];
    /**
     * 旋转矩阵
     */
    public final float[] mRotationMatrix = new float[16];

    public CameraMatrix mCameraMatrix;
    public PointsMatrix mPointsMatrix;
    /**
     * -1 means no texture exists yet; onSurfaceCreated replaces it and onDestroy resets it.
     */
    public int mTextureID = -1;
    public SurfaceTexture mSurface;

    @Override
    public int getContentViewLayoutID() {
        // fullScreen runs as a side effect of returning the layout id.
        fullScreen();
        return R.layout.activity_opengl;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        init();
    }


    private void init() {
        mGlSurfaceView =  findViewById(R.id.opengl_layout_surfaceview);
        // Must precede setRenderer, since GLSurfaceView requires the context client version to be
        // set before a renderer is attached.
        mGlSurfaceView.setEGLContextClientVersion(2);
        mGlSurfaceView.setRenderer(this);
        //GLSurfaceView.RENDERMODE_CONTINUOUSLY,则有数据就会一直刷新
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        mGlSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoFocus();
            }
        });
    }

    private void autoFocus(){
    }

    @Override
    public void onDestroy() {
        // Pausing the GL thread stops drawing and destroys the EGL context, which frees the texture.
        mGlSurfaceView.onPause();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mTextureID = -1;
        super.onDestroy();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void onPause() {
        super.onPause();
        ICamera.getInstance().closeCamera();
        mCamera = null;
        // Finishing here means the activity is never resumed with a closed camera; leaving the
        // screen ends it, and a new instance opens the camera again.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCamera = ICamera.getInstance().openCamera(this, 0, 0);
        //surface大小与相机保持一致
        RelativeLayout.LayoutParams layoutParam = ICamera.getInstance().getLayoutParam();
        mGlSurfaceView.setLayoutParams(layoutParam);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        //每一帧先调用glClear()清屏，然后再绘制
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        float[] mtx = new float[16];
        // mSurface and mCameraMatrix are non-null here because onSurfaceCreated runs on the GL
        // thread before the first draw; the transform is read and drawn before updateTexImage, so
        // each frame shows the image latched on the previous call.
        mSurface.getTransformMatrix(mtx);
        mCameraMatrix.draw(mtx);
        // Set the camera position (View matrix)
        Matrix.setLookAtM(mVMatrix, 0, 0, 0, -3f, 0f, 0f, 0f, 0f, 1f, 0.0f);
        // Calculate the projection and view transformation
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);

        mSurface.updateTexImage();

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        //GLSurfaceView大小改变时调用，例如横竖屏切换。
        //这里需要重新设置视窗尺寸，参数width和height为新的尺寸
        GLES20.glViewport(0, 0, width, height);

        // this projection matrix is applied to object coordinates
        // in the onDrawFrame() method
        Matrix.frustumM(mProjMatrix, 0, -1, 1, -1, 1, 3, 7);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //设置清屏纯色
        GLES20.glClearColor(0f, 0f, 0f, 1f);

        //生成纹理ID。通过OpenGLUtil进行封装。
        mTextureID = OpenGLUtil.createTextureID();

        //创建SurfaceTexture，并监听数据的变化
        mSurface = new SurfaceTexture(mTextureID);
        mSurface.setOnFrameAvailableListener(this);

        //初始化CameraMatrix
        mCameraMatrix = new CameraMatrix(mTextureID);

        //初始化PointsMatrix
        mPointsMatrix = new PointsMatrix();

        //以SurfaceTexture开始预览并开始检测
        ICamera.getInstance().startPreview(mSurface);
        ICamera.getInstance().actionDetect(this);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }



    @Override
    public void handleMessage(Message msg) {

    }


}
