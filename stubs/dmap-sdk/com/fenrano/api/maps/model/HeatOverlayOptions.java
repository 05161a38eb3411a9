// Stand-in for the DMap SDK's public heat overlay options (not in the repository): the weighted points to show.
package com.fenrano.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class HeatOverlayOptions {
    public List<HeatDataNode> nodes = new ArrayList<>();
}
