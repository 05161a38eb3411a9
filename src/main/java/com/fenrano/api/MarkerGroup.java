/*
 * Represents one group of map markers by its id and forwards its marker operations to a
 * MarkerGroupControl, always passing that id as the group key. The group keeps no markers itself;
 * membership, bubble and info window state live in the control. When the control is null each
 * forwarding call falls back: void methods do nothing, boolean methods return false, and list or
 * marker lookups return null.
 */
package com.fenrano.api;

import com.didi.map.alpha.maps.internal.MarkerGroupControl;

import java.util.List;

/**
 * 标记分组，所有操作都交给MarkerGroupControl
 */
public class MarkerGroup {
    /**
     * Public and mutable; setting it to null switches every forwarding method below to its
     * fallback result.
     */
    public MarkerGroupControl control;
    /**
     * Key under which the control files this group; the constructor replaces the initializer with
     * the passed id without checking it.
     */
    public String groupId = "";
    
    /**
     * 添加marker，该标记参与分组
     */
    public void addMarker(ControlledMarker marker) {
        if (control != null) {
            control.addMarker(groupId, marker);
        }
    }
    
    /**
     * 将某个id的marker，加入该分组
     */
    public void addMarkerById(String markerId) {
        if (control != null) {
            control.addMarkerById(groupId, markerId);
        }
    }
    
    /**
     * 将markerList加入分组
     */
    public void addMarkers(List<ControlledMarker> markers) {
        if (control != null) {
            control.addMarkerList(groupId, markers);
        }
    }
    
    /**
     * 把该标记从分组中移除
     */
    public boolean removeMarker(ControlledMarker marker) {
        if (control != null) {
            return control.removeMarker(groupId, marker);
        }
        // With no control the marker is reported as not removed.
        return false;
    }
    
    /**
     * 把id标记从分组中移除
     */
    public boolean removeMarkerById(String markerId) {
        if (control != null) {
            return control.removeMarkerById(groupId, markerId);
        }
        return false;
    }
    
    /**
     * 清除该分组所有标记
     */
    public void clear() {
        if (control != null) {
            control.clear(groupId);
        }
    }
    
    /**
     * 获取该分组中的所有标记
     */
    public List<ControlledMarker> getMarkers() {
        if (control != null) {
            return control.getMarkerList(groupId);
        }
        // Returns null rather than an empty list when there is no control, so callers must check
        // for null.
        return null;
    }
    
    /**
     * 获取该分组中的所有标记Id
     */
    public List<String> getMarkerIds() {
        if (control != null) {
            return control.getMarkerIdList(groupId);
        }
        return null;
    }
    
    /**
     * 某个标记是否为该分组的成员
     */
    public boolean containsMarker(ControlledMarker marker) {
        if (control != null) {
            return control.containMarker(groupId, marker);
        }
        return false;
    }
    
    /**
     * 判断某Id的标记是否为该分组成员
     */
    public boolean containsMarkerById(String markerId) {
        if (control != null) {
            return control.containMarkerById(groupId, markerId);
        }
        return false;
    }
    
    /**
     * 通过ID，查找分组中的标记，没有控制器时返回null
     */
    public ControlledMarker findMarkerById(String markerId) {
        if (control != null) {
            return control.findMarkerById(groupId, markerId);
        }
        // Null here can mean either no control or whatever the control returns for an unknown id.
        return null;
    }
    
    /**
     * 通过ID，更新分组中标记的状态
     * @return 没有控制器时返回false
     */
    public boolean updateMarkerOption(String markerId, MarkerOptions2 markerOptions) {
        if (control != null) {
            return control.updateMarkerOptionById(groupId, markerId, markerOptions);
        }
        return false;
    }

    /**
     * 设置分组气泡是否弹出
     */
    public void setOnTapBubblesHidden(boolean hide) {
        if (control != null) {
            control.setMarkerGroupOnTapMapBubblesHidden(groupId, hide);
        }
    }

    /**
     * 通过id，设置分组的标记气泡是否弹出
     */
    public boolean setOnTapMapBubblesHiddenById(String id, boolean hide) {
        if (control != null) {
            return control.setOnTapMapBubblesHiddenById(groupId, id, hide);
        }
        return false;
    }

    /**
     * Same as setOnTapMapBubblesHiddenById but names the marker by object; false without a
     * control.
     */
    public boolean setMarkerOnTapBubblesHidden(ControlledMarker marker, boolean hide) {
        if (control != null) {
            return control.setMarkerOnTapMapBubblesHidden(groupId, marker, hide);
        }
        return false;
    }

    /**
     * Group-wide info window counterpart of setOnTapBubblesHidden; silently ignored when there is
     * no control.
     */
    public void setOnTapInfoWindowHidden(boolean hide) {
        if (control != null) {
            control.setMarkerGroupOnTapMapInfoWindowHidden(groupId, hide);
        }
    }

    /**
     * 得到markerGroup的id
     */
    public String getId() {
        return groupId;
    }

    /**
     * The only constructor; both arguments are stored as given, so a null control yields a group
     * whose calls all take the fallback path.
     */
    public MarkerGroup(MarkerGroupControl control, String id) {
        this.control = control;
        this.groupId = id;
    }
}
