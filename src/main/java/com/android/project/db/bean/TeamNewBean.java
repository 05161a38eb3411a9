/*
 * Maps one row of the TeamNewBean table through xUtils annotations; id is the caller-assigned
 * primary key because autoGen is false.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TeamNewBean")
public class TeamNewBean implements Serializable {

    @Column(name = "id", autoGen = false, isId = true)
    public long id;

    @Column(name = "haveNew")
    public int haveNew;

    @Column(name = "teamId")
    public String teamId;
}
