// Stand-in for the DiDi map SDK's bubble bitmap loader (absent from the repository; there is no map
// renderer here): what draws the bitmaps a BubbleOptions describes. The built code calls none of its
// members.
package com.didi.map.base.bubble;

public abstract class BaseBubbleBitmapLoader {
}
