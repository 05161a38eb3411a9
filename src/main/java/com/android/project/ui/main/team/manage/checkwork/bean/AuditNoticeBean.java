/*
 * Holds a paged audit-notice response: content carries the paging counters and a list of notices,
 * each with id and display strings, two long timestamps and an int status.
 */
package com.android.project.ui.main.team.manage.checkwork.bean;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class AuditNoticeBean extends BaseBean {
    public Audit content;

    public class Audit{
        public int total,size,pageNum;
        public int page,pageSize;
        public List<AuditNotice> list;//分页列表
    }

    public static class AuditNotice{
        public String id,teamId,userId,name,des,nickname,portrait;
        public long validityTime,createTime;
        public int status;
    }
}
