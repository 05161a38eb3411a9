package com.android.project.util.camera;

/**
 * The layer for detected points over the camera preview. OpenglActivity creates it next to
 * CameraMatrix; it draws nothing yet.
 */
public class PointsMatrix {
}
