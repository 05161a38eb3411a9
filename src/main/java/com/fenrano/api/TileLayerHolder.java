/*
 * Pairs a layer configuration with the host that the RouteRequest superclass is built around.
 */
package com.fenrano.api;

public class TileLayerHolder extends RouteRequest {

    public final LayerConfig source;

    public TileLayerHolder(LayerConfig conf, LayerHost target) {
        super(target);
        source = conf;
    }
}
