/*
 * Announcement row in table AnnouncementBeanNew, keyed by a caller-assigned long id; teamId and
 * lastId are text columns, and lastId stays null until it is set.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AnnouncementBeanNew")
public class AnnouncementBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = false)
    public long id;
    @Column(name = "showType")
    public int showType;
    //团队id
    @Column(name = "teamId")
    public String teamId;
    //最后一份的ID。默认没有为null
    @Column(name = "lastId")
    public String lastId;
}
