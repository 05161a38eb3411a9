/*
 * Settings row in table DDAddressSetBean; type is the primary key, so there is at most one row per
 * type, each with a name and an int open value.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "DDAddressSetBean")
public class DDAddressSetBean implements Serializable {
    @Column(name = "type", isId = true, autoGen = false)
    public int type;
    @Column(name = "name")
    public String name;
    @Column(name = "open")
    public int open;
}
