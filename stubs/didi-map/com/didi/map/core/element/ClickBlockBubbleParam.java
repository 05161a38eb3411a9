// Stand-in for the DiDi map SDK's clicked block-bubble data (not served by any registry): the project names it only as a type.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
