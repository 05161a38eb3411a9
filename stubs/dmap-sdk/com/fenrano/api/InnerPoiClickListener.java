// Stand-in for the DiDi map SDK's click callback for map labels (under the copied SDK's renamed name; not in the
// repository).
package com.fenrano.api;

import com.didi.map.core.element.BaseClickBubbleParam;
import com.didi.map.core.element.MapExtendIcon;
import com.didi.map.core.element.VioParkContent;

public interface InnerPoiClickListener {
    void onBubbleClick(BaseClickBubbleParam param);

    void onPoiClick(PoiAnnotation poi);

    void onTrafficEventClick(TrafficEventInfo2 event);

    void onExtendIconClick(MapExtendIcon icon);

    void onVioParkClick(VioParkContent content);

    void onTextClick(String text);
}
