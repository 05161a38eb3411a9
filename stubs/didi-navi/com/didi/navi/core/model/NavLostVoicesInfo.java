// Stand-in for the DiDi navigation engine's lost-voice data (not served by any registry): the project names it only as a type.
package com.didi.navi.core.model;

public class NavLostVoicesInfo {
}
