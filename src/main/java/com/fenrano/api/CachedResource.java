package com.fenrano.api;

/**
 * Normalises the version a wrapper configuration asks for to the nearest version whose
 * behaviour differs: below 2.3.22 the 2.3.0 behaviour applies.
 */
public final class CachedResource {
    public static final ResourceSource VERSION_2_3_0 = new ResourceSource(2, 3, 0);
    public static final ResourceSource VERSION_2_3_22 = new ResourceSource(2, 3, 22);

    public static ResourceSource wrap(ResourceSource version) {
        if (version == null) {
            throw new IllegalArgumentException("version can't be null");
        }
        return version.getVersion() < ProtocolVersion.BASELINE ? VERSION_2_3_0 : VERSION_2_3_22;
    }
}
