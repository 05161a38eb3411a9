/*
 * Holds the fixed Maven-style group, artifact and version coordinates for this library.
 */
package com.fenrano.api;

/**
 * 构件信息
 */
public final class ArtifactInfo {
    public static final String GROUP_ID = "com.example.foundation";

    public static final String ARTIFACT_ID = "http";

    public static final String VERSION = "2.1.0.88";
}
