// Stand-in for the app's backend (team part): teams, members, roles, joining, synced images, albums, likes, comments, attendance, daily reports, notices, team messages and forwarding.
package stubserver;

import stubserver.TeamStore.Apply;
import stubserver.TeamStore.Comment;
import stubserver.TeamStore.DayStat;
import stubserver.TeamStore.Forward;
import stubserver.TeamStore.Image;
import stubserver.TeamStore.Label;
import stubserver.TeamStore.Like;
import stubserver.TeamStore.Member;
import stubserver.TeamStore.Message;
import stubserver.TeamStore.Notice;
import stubserver.TeamStore.Team;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.ok;
import static stubserver.TeamStore.ADMIN;
import static stubserver.TeamStore.FOUNDER;
import static stubserver.TeamStore.MEMBER;
import static stubserver.TeamStore.day;

public final class TeamRoutes {

    private interface H {
        Object run(BackendServer.Req r, Store.User u, TeamStore ts) throws Exception;
    }

    /** Carries a failure answer out of a handler. */
    private static final class Fail extends RuntimeException {
        final Map<String, Object> body;

        Fail(int code, String message) {
            super(message, null, false, false);
            body = fail(code, message);
        }
    }

    private static final int NOT_FOUND = 4004, DENIED = 4003, BAD = 4000;

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    private static void on(BackendServer s, String path, H h) {
        s.route(CoreRoutes.API + path, req -> {
            Store.User u = req.user();
            if (u == null) {
                return fail(5005, "请先登录");
            }
            TeamStore ts = TeamStore.of(s.store);
            synchronized (ts) {
                try {
                    return h.run(req, u, ts);
                } catch (Fail f) {
                    return f.body;
                }
            }
        });
    }

    public static void register(BackendServer s) {
        TeamStore teams = TeamStore.of(s.store);
        s.store.teamsOf = u -> {
            synchronized (teams) {
                Map<String, Integer> out = new LinkedHashMap<>();
                for (Team t : teams.teamsOf(u.id)) {
                    out.put(String.valueOf(t.id), t.members.get(u.id).role);
                }
                return out;
            }
        };
        // ---- teams
        on(s, "/camera/team/teamList", (r, u, ts) -> {
            List<Object> out = new ArrayList<>();
            for (Team t : ts.teamsOf(u.id)) {
                out.add(teamInfo(ts, t, u));
            }
            return ok(out);
        });
        H create = (r, u, ts) -> {
            String name = r.param("teamName");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail(BAD, "团队名称不能为空");
            }
            Team t = ts.create(u, name.trim(), r.param("industry"), yes(r.param("isExamine")) ? 1 : 0,
                    r.path.endsWith("/camera/project/v2/create") ? "1" : "0");
            ts.store.table("industryUse").add(m("name", t.industry)); // the "common" industries of /camera/config/industry
            return ok(String.valueOf(t.id));
        };
        on(s, "/camera/team/grade/create", create);
        on(s, "/camera/project/v2/create", create);
        on(s, "/camera/team/isExamine", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            t.isExamine = yes(r.param("isExamine")) ? 1 : 0;
            return ok(null);
        });
        H invite = (r, u, ts) -> {
            Team t = ts.byCode(r.param("teamCode"));
            if (t == null) {
                throw new Fail(NOT_FOUND, "团队不存在");
            }
            Store.User inviter = inviter(ts, r.param("invitationCode"));
            Map<String, Object> c = m("inviteName", inviter == null ? null : ts.nick(t, inviter.id), "teamName", t.name, "teamColour", t.logoColour);
            if (!t.members.containsKey(u.id) && t.isExamine == 1) {
                boolean pending = false;
                for (Apply a : ts.applies) {
                    pending |= a.teamId == t.id && a.userId == u.id && a.status == 0;
                }
                if (!pending) {
                    Apply a = new Apply();
                    a.id = ts.store.nextId();
                    a.teamId = t.id;
                    a.userId = u.id;
                    a.inviterId = inviter == null ? 0 : inviter.id;
                    a.time = System.currentTimeMillis();
                    ts.applies.add(a);
                    for (Member m : t.members.values()) {
                        if (m.role >= ADMIN) {
                            notice(ts, t, m.userId, u.id, "TEAMAPPLY", ts.nick(null, u.id) + " 申请加入 " + t.name, "请审核加入申请");
                        }
                    }
                }
                return ok(c); // the app reads any other short code than "1" as "waiting for review"
            }
            inviteCode(s, t, u, inviter == null ? 0 : inviter.id);
            ts.join(t, u.id, MEMBER);
            Map<String, Object> joined = ok(c);
            joined.put("success", "1");
            return joined;
        };
        on(s, "/camera/team/v2/inviteJoin", invite);
        on(s, "/camera/project/v2/inviteJoin", invite);
        on(s, "/camera/team/v2/joinOne", invite);
        on(s, "/camera/project/v2/joinOne", invite);
        on(s, "/camera/team/getOneTeam", (r, u, ts) -> {
            Team t = ts.byCode(r.param("teamCode"));
            Map<String, Object> info = t == null ? null : m("id", String.valueOf(t.id), "name", t.name, "isPublic", t.isPublic,
                    "logoUrl", t.logoUrl, "teamCode", t.teamCode, "peopleNumber", t.members.size(), "industryType", t.industry,
                    "createBy", String.valueOf(t.founderId), "createTime", t.createTime,
                    "cameraUsers", members(ts, t, new ArrayList<>(t.members.values())));
            return ok(m("CameraTeamInfo", info, "remainingTimes", null));
        });
        on(s, "/camera/team/v3/teamInfos", (r, u, ts) -> {
            List<Object> out = new ArrayList<>();
            for (Team t : ts.teamsOf(u.id)) {
                Member me = t.members.get(u.id);
                List<Object> labels = new ArrayList<>();
                for (Label l : ts.labels(t)) {
                    labels.add(m("id", l.id, "teamId", String.valueOf(t.id), "title", l.title, "subtitle", l.subtitle, "pid", "0",
                            "version", 0, "isDeleted", "NO", "createBy", String.valueOf(l.createBy), "grade", 1, "name", l.title));
                }
                out.add(m("id", String.valueOf(t.id), "teamCode", t.teamCode, "labelId", ts.syncLabel(t, me), "type", t.type,
                        "name", t.name, "peopleNumber", t.members.size(), "logoColour", t.logoColour, "userRole", me.role,
                        "isSync", me.isSync, "haveNew", haveNew(ts, t, me), "cameraTeamLabelInfos", labels));
            }
            return ok(out);
        });
        on(s, "/camera/team/v3/isSync", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, MEMBER);
            me.isSync = yes(r.param("isSync")) ? 1 : 0;
            if (ts.label(t, r.param("labelId")) != null) {
                me.labelId = r.param("labelId");
            } else if (String.valueOf(t.id).equals(r.param("labelId"))) {
                me.labelId = null;
            }
            return ok(null);
        });
        on(s, "/camera/team/v3/isReceive", (r, u, ts) -> {
            need(team(ts, r), u, MEMBER).isReceive = yes(r.param("isSync")) ? 1 : 0;
            return ok(null);
        });
        on(s, "/camera/team/v2/modifyName", (r, u, ts) -> {
            Team t = team(ts, r);
            long target = r.paramLong("targetUserId", u.id);
            need(t, u, target == u.id ? MEMBER : ADMIN);
            Member m = t.members.get(target);
            if (m == null) {
                throw new Fail(NOT_FOUND, "成员不存在");
            }
            m.nick = r.param("name");
            return ok(null);
        });
        on(s, "/camera/team/quit", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, MEMBER);
            if (me.role == FOUNDER && t.members.size() > 1) {
                throw new Fail(DENIED, "请先转让团队再退出");
            }
            t.members.remove(u.id);
            if (t.members.isEmpty()) {
                ts.teams.remove(t.id);
            }
            return ok(null);
        });
        on(s, "/camera/team/logo", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            t.logoUrl = r.param("logoUrl");
            return ok(null);
        });
        on(s, "/camera/team/updateName", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            String name = r.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail(BAD, "团队名称不能为空");
            }
            t.name = name.trim();
            return ok(null);
        });
        on(s, "/camera/team/users", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Member> list = new ArrayList<>(t.members.values());
            list.sort(Comparator.comparingInt((Member x) -> -x.role).thenComparingLong(x -> x.joinTime));
            return ok(members(ts, t, list));
        });
        on(s, "/camera/team/admin", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, FOUNDER);
            for (long id : ids(r.param("userId"))) {
                Member m = t.members.get(id);
                if (m != null && m.role == MEMBER) {
                    m.role = ADMIN;
                }
            }
            return ok(null);
        });
        on(s, "/camera/team/cancelAdmin", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, FOUNDER);
            Member m = t.members.get(r.paramLong("userId", -1));
            if (m != null && m.role == ADMIN) {
                m.role = MEMBER;
            }
            return ok(null);
        });
        on(s, "/camera/team/deleteOne", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, ADMIN);
            Member m = t.members.get(r.paramLong("userId", -1));
            if (m == null) {
                throw new Fail(NOT_FOUND, "成员不存在");
            }
            if (m.role >= me.role) {
                throw new Fail(DENIED, "无权移除该成员");
            }
            t.members.remove(m.userId);
            return ok(null);
        });
        on(s, "/camera/team/transfer", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, FOUNDER);
            Member m = t.members.get(r.paramLong("targetUserId", -1));
            if (m == null || m == me) {
                throw new Fail(NOT_FOUND, "成员不存在");
            }
            m.role = FOUNDER;
            me.role = MEMBER;
            t.founderId = m.userId;
            return ok(null);
        });
        on(s, "/camera/team/public", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            t.isPublic = yes(r.param("isPublic")) ? 1 : 0;
            return ok(null);
        });
        on(s, "/camera/team/applyList", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            List<Object> list = new ArrayList<>();
            for (int i = ts.applies.size() - 1; i >= 0; i--) {
                Apply a = ts.applies.get(i);
                if (a.teamId == t.id && a.status == 0) {
                    String des = a.inviterId != 0 ? ts.nick(t, a.inviterId) + " 邀请加入" : "申请加入团队";
                    list.add(m("id", String.valueOf(a.id), "teamId", String.valueOf(t.id), "userId", String.valueOf(a.userId), "name", t.name,
                            "des", des, "nickname", ts.nick(null, a.userId), "portrait", ts.portrait(a.userId),
                            "validityTime", a.time + 7L * 24 * 3600 * 1000, "createTime", a.time, "status", a.status));
                }
            }
            Map<String, Object> p = page(list, r);
            p.put("page", p.get("pages"));
            return ok(p);
        });
        on(s, "/camera/team/examineApply", (r, u, ts) -> {
            Apply a = null;
            for (Apply x : ts.applies) {
                if (x.id == r.paramLong("applyId", -1)) {
                    a = x;
                }
            }
            if (a == null || !ts.teams.containsKey(a.teamId)) {
                throw new Fail(NOT_FOUND, "申请不存在");
            }
            Team t = ts.teams.get(a.teamId);
            need(t, u, ADMIN);
            if (a.status == 0) {
                boolean agree = "agree".equals(r.param("result"));
                a.status = agree ? 1 : 2;
                if (agree) {
                    inviteCode(s, t, ts.store.users.get(a.userId), a.inviterId);
                    ts.join(t, a.userId, MEMBER);
                }
                notice(ts, t, a.userId, u.id, "TEAMEXAMINE", (agree ? "已通过你加入 " : "未通过你加入 ") + t.name + " 的申请",
                        ts.nick(t, u.id) + (agree ? " 同意了你的申请" : " 拒绝了你的申请"));
            }
            return ok(null);
        });
        on(s, "/camera/team/upload/change", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            int type = Arrays.asList("noupload", "only", "all").indexOf(r.param("uploadType"));
            if (type < 0) {
                throw new Fail(BAD, "参数错误");
            }
            t.uploadType = type;
            return ok(null);
        });
        on(s, "/camera/team/applets", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            t.isPublicApplets = yes(r.param("isPublic")) ? 1 : 0;
            t.appletsUrl = origin(r) + CoreRoutes.API + "/camera/team/applets/" + t.teamCode;
            return ok(t.isPublicApplets == 1 ? t.appletsUrl : null);
        });
        // The link above: the team's mini-program code, a QR code of the page WeiXinUtil.shareProgram opens.
        s.route(CoreRoutes.API + "/camera/team/applets/*", r -> {
            TeamStore ts = TeamStore.of(s.store);
            String path;
            synchronized (ts) {
                Team t = ts.byCode(r.path.substring(r.path.lastIndexOf('/') + 1));
                if (t == null || t.isPublicApplets != 1) {
                    return new BackendServer.Raw(404, "text/plain", new byte[0]);
                }
                path = "pages/team/team?teamCode=" + t.teamCode;
            }
            BitMatrix bits = new QRCodeWriter().encode(path, BarcodeFormat.QR_CODE, 430, 430, Collections.singletonMap(EncodeHintType.MARGIN, 1));
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < bits.getHeight(); y++) {
                for (int x = 0; x < bits.getWidth(); x++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return new BackendServer.Raw(200, "image/png", png.toByteArray());
        });

        // ---- albums (labels)
        on(s, "/camera/team/v3/allLabels", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Object> out = new ArrayList<>();
            for (Label l : ts.labels(t)) {
                int n = 0;
                for (Image i : ts.images) {
                    n += i.teamId == t.id && i.labelId.equals(l.id) ? 1 : 0;
                }
                out.add(m("id", l.id, "teamId", String.valueOf(t.id), "title", l.title, "subtitle", l.subtitle, "imageNum", n,
                        "peopleNumber", ts.labelUsers(t, l.id).size(), "pid", "0", "grade", 1, "version", 0, "isDeleted", "NO", "name", l.title));
            }
            return ok(out);
        });
        H createLabel = (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            String title = r.param("title");
            if (title == null || title.trim().isEmpty()) {
                throw new Fail(BAD, "名称不能为空");
            }
            Label l = new Label();
            l.id = String.valueOf(ts.store.nextId());
            l.teamId = t.id;
            l.title = title.trim();
            l.subtitle = r.param("subtitle") == null ? "" : r.param("subtitle");
            l.createBy = u.id;
            l.createTime = System.currentTimeMillis();
            t.labels.add(l);
            setLabelUsers(t, l.id, r.param("userIds"), true);
            return ok(l.id);
        };
        on(s, "/camera/team/v3/createLabel", createLabel);
        on(s, "/camera/image/label/grade/createLabel", createLabel);
        on(s, "/camera/team/v3/updateLabel", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            Label l = ts.label(t, r.param("labelId"));
            if (l == null) {
                throw new Fail(NOT_FOUND, "相册不存在");
            }
            if (r.param("title") != null && !r.param("title").trim().isEmpty()) {
                l.title = r.param("title").trim();
            }
            if (r.param("subtitle") != null) {
                l.subtitle = r.param("subtitle");
            }
            return ok(null);
        });
        on(s, "/camera/team/v3/deleteLabel", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            Label l = ts.label(t, r.param("labelId"));
            if (l == null) {
                throw new Fail(DENIED, "默认相册不能删除");
            }
            t.labels.remove(l);
            for (Image i : ts.images) {
                if (i.teamId == t.id && i.labelId.equals(l.id)) {
                    i.labelId = String.valueOf(t.id);
                }
            }
            return ok(null);
        });
        on(s, "/camera/team/label/oneLabelUsers", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            return ok(members(ts, t, ts.labelUsers(t, label(ts, t, r.param("labelId")))));
        });
        on(s, "/camera/team/label/addUsers", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            setLabelUsers(t, label(ts, t, r.param("labelId")), r.param("userIds"), true);
            return ok(null);
        });
        on(s, "/camera/team/label/removeUsers", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            setLabelUsers(t, label(ts, t, r.param("labelId")), r.param("userIds"), false);
            return ok(null);
        });

        // ---- images
        on(s, "/camera/image/v2/sync", (r, u, ts) -> {
            boolean any = false;
            for (Team t : ts.teamsOf(u.id)) {
                Member me = t.members.get(u.id);
                if (me.isSync == 1) {
                    sendForwards(ts, t, ts.addImage(t, u.id, ts.syncLabel(t, me), r.params));
                    any = true;
                }
            }
            if (any) {
                u.uploadNum++;
            }
            return ok(u.uploadNum);
        });
        on(s, "/camera/image/v2/upload", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, t.uploadType == 0 ? ADMIN : MEMBER);
            ts.addImage(t, u.id, r.param("labelId"), r.params);
            u.uploadNum++;
            return ok(u.uploadNum);
        });
        on(s, "/camera/image/v2/grade/teamImages", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, MEMBER);
            String d = r.param("data") == null ? day(System.currentTimeMillis()) : r.param("data");
            List<Image> dayImages = new ArrayList<>();
            int signed = 0;
            for (Image i : ts.teamImages(t, u.id)) {
                if (day(i.imageTime).equals(d)) {
                    dayImages.add(i);
                }
            }
            Map<Long, TreeMap<String, DayStat>> st = ts.stats(t, d, d);
            for (long id : t.members.keySet()) {
                signed += st.containsKey(id) ? 1 : 0;
            }
            me.lastSeen = System.currentTimeMillis();
            List<Object> list = new ArrayList<>();
            for (List<Image> g : TeamStore.merges(dayImages)) {
                list.add(mergeInfo(ts, t, g, u));
            }
            return ok(m("signNum", signed, "unSignNum", t.members.size() - signed, "cameraTeamImageInfos", slice(list, r)));
        });
        on(s, "/camera/image/teamSigns", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<String> days = new ArrayList<>();
            for (Image i : ts.teamImages(t, u.id)) {
                String d = day(i.imageTime);
                if (!days.contains(d)) {
                    days.add(d);
                }
            }
            days.sort(Comparator.reverseOrder());
            Map<String, Object> p = page(days, r);
            Collections.reverse((List<?>) p.get("list"));
            return ok(p);
        });
        on(s, "/camera/image/detail", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Image> g = ts.merge(r.param("mergeId"));
            return ok(g.isEmpty() || g.get(0).teamId != t.id ? null : mergeInfo(ts, t, g, u));
        });
        H userImages = (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            long who = r.path.endsWith("/grade/other") ? r.paramLong("userId", -1) : u.id;
            List<Image> mine = new ArrayList<>();
            for (Image i : ts.teamImages(t, u.id)) {
                if (i.userId == who) {
                    mine.add(i);
                }
            }
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (Object g : slice(new ArrayList<Object>(TeamStore.merges(mine)), r)) {
                @SuppressWarnings("unchecked") List<Image> l = (List<Image>) g;
                byDay.computeIfAbsent(day(l.get(0).imageTime), k -> new ArrayList<>()).add(mergeInfo(ts, t, l, u));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) {
                out.add(m("data", e.getKey(), "images", e.getValue()));
            }
            return ok(out);
        };
        on(s, "/camera/image/grade/userImages", userImages);
        on(s, "/camera/image/grade/other", userImages);
        on(s, "/camera/image/delete", (r, u, ts) -> {
            long id = r.paramLong("imageId", -1);
            for (Iterator<Image> it = ts.images.iterator(); it.hasNext(); ) {
                Image i = it.next();
                if (i.id == id) {
                    Team t = ts.teams.get(i.teamId);
                    if (i.userId != u.id && (t == null || ts.roleOf(t.id, u.id) < ADMIN)) {
                        throw new Fail(DENIED, "只能删除自己的照片");
                    }
                    it.remove();
                    return ok(null);
                }
            }
            throw new Fail(NOT_FOUND, "照片不存在");
        });
        on(s, "/camera/image/monthSigns", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String month = (r.param("data") == null ? day(System.currentTimeMillis()) : r.param("data")).substring(0, 7);
            return ok(dayWork(ts, t, month + "-01", TeamStore.monthEnd(month)));
        });
        on(s, "/camera/image/label/grade/dateImages", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String labelId = label(ts, t, r.param("labelId"));
            String month = r.param("month");
            Map<String, List<Image>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (Image i : ts.teamImages(t, u.id)) {
                String d = day(i.imageTime);
                if (i.labelId.equals(labelId) && (month == null || d.startsWith(month))) {
                    byDay.computeIfAbsent(d, k -> new ArrayList<>()).add(0, i);
                }
            }
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Image>> e : byDay.entrySet()) {
                List<Object> imgs = new ArrayList<>();
                for (Image i : e.getValue()) {
                    imgs.add(image(ts, t, i));
                }
                days.add(m("data", e.getKey(), "images", page(imgs, 1, 12)));
            }
            return ok(slice(days, r));
        });
        H labelPage = (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String labelId = label(ts, t, r.param("labelId"));
            String d = r.param("date");
            List<Object> imgs = new ArrayList<>();
            List<Image> all = ts.teamImages(t, u.id);
            for (int k = all.size() - 1; k >= 0; k--) {
                Image i = all.get(k);
                if (i.labelId.equals(labelId) && (d == null || d.isEmpty() || day(i.imageTime).equals(d))) {
                    imgs.add(image(ts, t, i));
                }
            }
            return ok(page(imgs, r));
        };
        on(s, "/camera/image/v2/labelImagesPage", labelPage);
        on(s, "/camera/image/label/images", labelPage);

        // ---- likes and comments
        on(s, "/camera/comment/like", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String mergeId = r.param("mergeId");
            List<Image> g = ts.merge(mergeId);
            if (g.isEmpty()) {
                throw new Fail(NOT_FOUND, "打卡记录不存在");
            }
            List<Like> likes = ts.likes.computeIfAbsent(mergeId, k -> new ArrayList<>());
            likes.removeIf(l -> l.userId == u.id);
            if (!"cancel".equals(r.param("type"))) {
                Like l = new Like();
                l.id = ts.store.nextId();
                l.userId = u.id;
                l.time = System.currentTimeMillis();
                likes.add(l);
                notify(ts, t, g.get(0).userId, u.id, "like", "赞了你的打卡", mergeId);
            }
            return ok(null);
        });
        on(s, "/camera/comment/comment", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String mergeId = r.param("mergeId");
            List<Image> g = ts.merge(mergeId);
            String text = r.param("content");
            if (g.isEmpty()) {
                throw new Fail(NOT_FOUND, "打卡记录不存在");
            }
            if (text == null || text.trim().isEmpty()) {
                throw new Fail(BAD, "评论内容不能为空");
            }
            Comment c = new Comment();
            c.id = ts.store.nextId();
            c.userId = u.id;
            c.replyUserId = r.paramLong("replyUserId", 0);
            c.content = text;
            c.time = System.currentTimeMillis();
            ts.comments.computeIfAbsent(mergeId, k -> new ArrayList<>()).add(c);
            notify(ts, t, g.get(0).userId, u.id, "comment", text, mergeId);
            if (c.replyUserId != 0 && c.replyUserId != g.get(0).userId) {
                notify(ts, t, c.replyUserId, u.id, "comment", text, mergeId);
            }
            return ok(comments(ts, t, mergeId));
        });
        on(s, "/camera/comment/deleteOne", (r, u, ts) -> {
            Team t = team(ts, r);
            Member me = need(t, u, MEMBER);
            long id = r.paramLong("commentId", -1);
            for (Map.Entry<String, List<Comment>> e : ts.comments.entrySet()) {
                List<Comment> list = e.getValue();
                for (Comment c : list) {
                    if (c.id == id) {
                        List<Image> g = ts.merge(e.getKey());
                        boolean owner = !g.isEmpty() && g.get(0).userId == u.id;
                        if (c.userId != u.id && !owner && me.role < ADMIN) {
                            throw new Fail(DENIED, "只能删除自己的评论");
                        }
                        list.remove(c);
                        return ok(null);
                    }
                }
            }
            throw new Fail(NOT_FOUND, "评论不存在");
        });

        // ---- attendance statistics
        on(s, "/camera/work/oneDays", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String d = r.param("data") == null ? day(System.currentTimeMillis()) : r.param("data");
            return ok(dayWork(ts, t, d, d));
        });
        on(s, "/camera/work/teamStatistics", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            Map<Long, TreeMap<String, DayStat>> st = ts.stats(t, r.param("start"), r.param("end"));
            List<Object> users = new ArrayList<>();
            long days = 0, punches = 0, seconds = 0;
            for (Member m : t.members.values()) {
                Map<String, Object> w = work(ts, t, m.userId, st.get(m.userId));
                days += (int) w.get("attendanceDays");
                punches += (int) w.get("totalPunchNumber");
                seconds += (long) w.get("totalWorkingTimes");
                users.add(w);
            }
            int n = Math.max(1, t.members.size());
            return ok(m("averageAttendanceDays", round(days / (double) n), "averagePunchNumber", round(days == 0 ? 0 : punches / (double) days),
                    "averageWorkingTimes", days == 0 ? 0 : seconds / days, "userList", users));
        });
        on(s, "/camera/work/myWork", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            long who = r.paramLong("userId", u.id);
            Map<String, Object> w = work(ts, t, who, ts.stats(t, r.param("start"), r.param("end")).get(who));
            Member m = t.members.get(who);
            w.put("userRole", m == null ? MEMBER : m.role);
            w.put("invitationCode", code(who));
            return ok(w);
        });

        // ---- daily report
        on(s, "/camera/daily/images", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            String d = r.param("date");
            List<Object> out = new ArrayList<>();
            for (Image i : ts.teamImages(t, u.id)) {
                if (i.userId == u.id && day(i.imageTime).equals(d)) {
                    out.add(m("id", String.valueOf(i.id), "mergeId", TeamStore.mergeId(i), "teamId", String.valueOf(t.id),
                            "userId", String.valueOf(i.userId), "labelId", i.labelId, "mapId", i.mapId, "url", i.url, "high", i.high,
                            "width", i.width, "imageData", day(i.imageTime), "imageTime", i.imageTime, "position", i.position,
                            "latiLongitude", i.latiLongitude, "createTime", i.imageTime, "updateTime", i.imageTime, "isDeleted", "NO",
                            "imageType", 0, "createBy", String.valueOf(i.userId), "version", 0));
                }
            }
            return ok(out);
        });
        on(s, "/camera/daily/generate", (r, u, ts) -> {
            TeamStore.Daily d = new TeamStore.Daily();
            d.id = ts.store.nextId();
            d.userId = u.id;
            d.time = System.currentTimeMillis();
            d.date = r.param("date");
            d.images = r.param("images");
            d.dailyData = r.param("dailyData");
            ts.dailies.put(d.id, d);
            return ok(origin(r) + CoreRoutes.API + "/camera/daily/show?id=" + d.id);
        });
        s.route(CoreRoutes.API + "/camera/daily/show", r -> {
            TeamStore ts = TeamStore.of(s.store);
            synchronized (ts) {
                TeamStore.Daily d = ts.dailies.get(r.paramLong("id", -1));
                if (d == null) {
                    return fail(NOT_FOUND, "日报不存在");
                }
                List<Object> imgs = new ArrayList<>();
                for (long id : ids(d.images)) {
                    for (Image i : ts.images) {
                        if (i.id == id) {
                            imgs.add(image(ts, ts.teams.get(i.teamId), i));
                        }
                    }
                }
                return ok(m("date", d.date, "nickname", ts.nick(null, d.userId), "dailyData", d.dailyData, "createTime", d.time, "images", imgs));
            }
        });

        // ---- announcements
        on(s, "/camera/notice/list", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            return ok(notices(ts, t));
        });
        on(s, "/camera/notice/add", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            String text = r.param("content");
            if (text == null || text.trim().isEmpty()) {
                throw new Fail(BAD, "公告内容不能为空");
            }
            Notice n = new Notice();
            n.id = ts.store.nextId();
            n.teamId = t.id;
            n.createBy = u.id;
            n.content = text;
            n.time = System.currentTimeMillis();
            ts.notices.add(n);
            return ok(notices(ts, t));
        });
        on(s, "/camera/notice/delete", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            long id = r.paramLong("noticeId", -1);
            if (!ts.notices.removeIf(n -> n.id == id && n.teamId == t.id)) {
                throw new Fail(NOT_FOUND, "公告不存在");
            }
            return ok(null);
        });

        // ---- team messages (likes and comments on one's check-ins)
        on(s, "/camera/teamMessage/all", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Object> list = new ArrayList<>();
            for (int i = ts.messages.size() - 1; i >= 0; i--) {
                Message msg = ts.messages.get(i);
                if (msg.teamId == t.id && msg.toUserId == u.id) {
                    list.add(message(ts, t, msg));
                    msg.status = 1;
                }
            }
            return ok(page(list, r));
        });
        on(s, "/camera/teamMessage/unRead", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Object> list = new ArrayList<>();
            for (int i = ts.messages.size() - 1; i >= 0; i--) {
                Message msg = ts.messages.get(i);
                if (msg.teamId == t.id && msg.toUserId == u.id && msg.status == 0) {
                    list.add(message(ts, t, msg));
                    msg.status = 1;
                }
            }
            return ok(list);
        });
        on(s, "/camera/teamMessage/deleteAll", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            ts.messages.removeIf(msg -> msg.teamId == t.id && msg.toUserId == u.id);
            return ok(null);
        });

        // ---- forwarding robots
        on(s, "/camera/forward/list", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            List<Object> out = new ArrayList<>();
            for (Forward f : ts.forwards) {
                if (f.teamId == t.id) {
                    out.add(m("id", String.valueOf(f.id), "teamId", String.valueOf(t.id), "type", f.type, "webhook", f.webhook, "name", f.name,
                            "isDeleted", "NO", "isOpen", f.isOpen, "version", 0, "createTime", stamp(f.createTime),
                            "updateTime", stamp(f.updateTime), "createBy", String.valueOf(f.createBy)));
                }
            }
            return ok(out);
        });
        on(s, "/camera/forward/role", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, MEMBER);
            return ok(m("isOpen", t.forwardApi));
        });
        on(s, "/camera/forward/addOne", (r, u, ts) -> {
            Team t = team(ts, r);
            need(t, u, ADMIN);
            String type = r.param("type");
            if ("forward".equals(type) && t.forwardApi != 1) {
                throw new Fail(DENIED, "该团队未开通接口转发");
            }
            if (r.param("webhook") == null || r.param("webhook").trim().isEmpty()) {
                throw new Fail(BAD, "webhook不能为空");
            }
            Forward f = new Forward();
            f.id = ts.store.nextId();
            f.teamId = t.id;
            f.type = type;
            f.webhook = r.param("webhook").trim();
            f.name = r.param("name");
            f.createBy = u.id;
            f.createTime = f.updateTime = System.currentTimeMillis();
            ts.forwards.add(f);
            return ok(null);
        });
        H openClose = (r, u, ts) -> {
            Forward f = forward(ts, team(ts, r), u, r);
            f.isOpen = r.path.endsWith("/open") ? 1 : 0;
            f.updateTime = System.currentTimeMillis();
            return ok(null);
        };
        on(s, "/camera/forward/open", openClose);
        on(s, "/camera/forward/close", openClose);
        on(s, "/camera/forward/delete", (r, u, ts) -> {
            ts.forwards.remove(forward(ts, team(ts, r), u, r));
            return ok(null);
        });
    }

    // ---- helpers

    private static Team team(TeamStore ts, BackendServer.Req r) {
        Team t = ts.teams.get(r.paramLong("teamId", -1));
        if (t == null) {
            throw new Fail(NOT_FOUND, "团队不存在");
        }
        return t;
    }

    private static Member need(Team t, Store.User u, int role) {
        Member m = t.members.get(u.id);
        if (m == null) {
            throw new Fail(DENIED, "你不是该团队成员");
        }
        if (m.role < role) {
            throw new Fail(DENIED, role == FOUNDER ? "仅创建者可以操作" : "仅管理员可以操作");
        }
        return m;
    }

    /** A label id of the team; the team's own album when absent or unknown. */
    private static String label(TeamStore ts, Team t, String id) {
        return ts.label(t, id) != null ? id : String.valueOf(t.id);
    }

    private static void setLabelUsers(Team t, String labelId, String userIds, boolean add) {
        for (long id : ids(userIds)) {
            Member m = t.members.get(id);
            if (m != null) {
                if (add) {
                    m.labelId = labelId;
                    m.isSync = 1;
                } else if (labelId.equals(m.labelId) || String.valueOf(t.id).equals(labelId)) {
                    m.labelId = null;
                    m.isSync = String.valueOf(t.id).equals(labelId) ? 0 : m.isSync;
                }
            }
        }
    }

    private static Store.User inviter(TeamStore ts, String code) {
        if (code == null) {
            return null;
        }
        for (Store.User x : ts.store.users.values()) {
            if (code.equalsIgnoreCase(code(x.id)) || code.equals(String.valueOf(x.id))) {
                return x;
            }
        }
        return null;
    }

    /** A user's invitation code, the same as the account routes hand out. */
    private static String code(long userId) {
        return Long.toString(userId, 36).toUpperCase();
    }

    /** A notice for the user's message list (kept by the account routes in table "message"). */
    private static void notice(TeamStore ts, Team t, long to, long about, String type, String message, String des) {
        ts.store.table("message").add(m("userId", String.valueOf(to), "teamId", String.valueOf(t.id), "type", type, "message", message,
                "des", des, "imageUrl", ts.portrait(about), "nickname", ts.nick(t, about), "createBy", String.valueOf(about)));
    }

    private static Forward forward(TeamStore ts, Team t, Store.User u, BackendServer.Req r) {
        need(t, u, ADMIN);
        for (Forward f : ts.forwards) {
            if (f.id == r.paramLong("robotId", -1) && f.teamId == t.id) {
                return f;
            }
        }
        throw new Fail(NOT_FOUND, "转发不存在");
    }

    /**
     * Posts a synced image to every open forward of its team, in the form the webhook's kind reads
     * (DingTalk robot markdown, WeCom robot news, plain fields for an enterprise API). A failed post
     * is logged; the upload stands.
     */
    private static void sendForwards(TeamStore ts, Team t, Image i) {
        String nick = ts.nick(t, i.userId), time = stamp(i.imageTime), place = i.position == null ? "" : i.position;
        for (Forward f : ts.forwards) {
            if (f.teamId != t.id || f.isOpen != 1) {
                continue;
            }
            Object body;
            if ("dingding".equals(f.type)) {
                body = m("msgtype", "markdown", "markdown", m("title", t.name, "text",
                        "#### " + t.name + "\n\n" + nick + " " + time + "\n\n" + place + "\n\n![](" + i.url + ")"));
            } else if ("wechat".equals(f.type)) {
                body = m("msgtype", "news", "news", m("articles", Collections.singletonList(
                        m("title", t.name + " " + nick, "description", time + " " + place, "url", i.url, "picurl", i.url))));
            } else {
                body = m("teamId", String.valueOf(t.id), "teamName", t.name, "userId", String.valueOf(i.userId), "nickname", nick,
                        "imageUrl", i.url, "imageTime", i.imageTime, "position", i.position, "latiLongitude", i.latiLongitude,
                        "width", i.width, "high", i.high);
            }
            String url = f.webhook;
            try {
                HTTP.sendAsync(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json; charset=utf-8")
                                .POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(body))).build(), HttpResponse.BodyHandlers.discarding())
                        .whenComplete((res, e) -> {
                            if (e != null || res.statusCode() >= 300) {
                                System.err.println("[stubserver] forward to " + url + " failed: " + (e != null ? e : res.statusCode()));
                            }
                        });
            } catch (RuntimeException e) {
                System.err.println("[stubserver] forward to " + url + " failed: " + e);
            }
        }
    }

    /** A joiner new to t, invited by inviterId (0: nobody), earns the inviter one more campaign code. */
    private static void inviteCode(BackendServer s, Team t, Store.User joiner, long inviterId) {
        if (inviterId != 0 && joiner != null && !t.members.containsKey(joiner.id)) {
            CoreRoutes.of(s).inviteCode(inviterId, joiner, t.id, t.name);
        }
    }

    private static void notify(TeamStore ts, Team t, long to, long from, String type, String content, String mergeId) {
        if (to == from || !t.members.containsKey(to)) {
            return;
        }
        Message msg = new Message();
        msg.id = ts.store.nextId();
        msg.teamId = t.id;
        msg.toUserId = to;
        msg.fromUserId = from;
        msg.type = type;
        msg.content = content;
        msg.mergeId = mergeId;
        msg.time = System.currentTimeMillis();
        ts.messages.add(msg);
    }

    private static int haveNew(TeamStore ts, Team t, Member me) {
        for (Image i : ts.teamImages(t, me.userId)) {
            if (i.userId != me.userId && i.imageTime > me.lastSeen) {
                return 1;
            }
        }
        return 0;
    }

    private static Map<String, Object> teamInfo(TeamStore ts, Team t, Store.User u) {
        Member me = t.members.get(u.id);
        String today = day(System.currentTimeMillis());
        int photos = 0, unread = 0;
        List<Long> people = new ArrayList<>();
        for (Image i : ts.teamImages(t, u.id)) {
            if (day(i.imageTime).equals(today)) {
                photos++;
                if (!people.contains(i.userId)) {
                    people.add(i.userId);
                }
            }
        }
        for (Message msg : ts.messages) {
            unread += msg.teamId == t.id && msg.toUserId == u.id && msg.status == 0 ? 1 : 0;
        }
        return m("id", String.valueOf(t.id), "name", t.name, "logoUrl", t.logoUrl, "userId", String.valueOf(t.founderId), "type", t.type,
                "unreadNum", unread, "peopleNum", people.size(), "photoNum", photos, "userRole", me.role, "uploadType", t.uploadType,
                "isPublic", t.isPublic, "isPublicSystem", 1, "isPublicApplets", t.isPublicApplets, "isExamine", t.isExamine,
                "isReceive", me.isReceive, "teamCode", t.teamCode,
                "appletsUrl", t.isPublicApplets == 1 ? t.appletsUrl : null, "logoColour", t.logoColour,
                "haveWatermark", ts.haveWatermark(t) ? 1 : 0, "haveNew", haveNew(ts, t, me), "peopleNumber", t.members.size());
    }

    private static List<Object> members(TeamStore ts, Team t, List<Member> list) {
        List<Object> out = new ArrayList<>();
        for (Member x : list) {
            out.add(m("id", String.valueOf(x.userId), "nickname", ts.nick(t, x.userId), "invitationCode", code(x.userId),
                    "portrait", ts.portrait(x.userId), "type", 0, "userRole", x.role, "teamId", String.valueOf(t.id)));
        }
        return out;
    }

    private static Map<String, Object> image(TeamStore ts, Team t, Image i) {
        return m("id", String.valueOf(i.id), "teamId", String.valueOf(i.teamId), "userId", String.valueOf(i.userId),
                "portrait", ts.portrait(i.userId), "nickname", ts.nick(t, i.userId), "url", i.url, "high", i.high, "width", i.width,
                "imageData", day(i.imageTime), "imageTime", i.imageTime, "position", i.position, "latiLongitude", i.latiLongitude,
                "createTime", i.imageTime, "imageType", 0);
    }

    private static Map<String, Object> mergeInfo(TeamStore ts, Team t, List<Image> g, Store.User viewer) {
        Image last = g.get(g.size() - 1);
        String mergeId = TeamStore.mergeId(last);
        List<Object> imgs = new ArrayList<>();
        for (Image i : g) {
            imgs.add(image(ts, t, i));
        }
        List<Object> likes = new ArrayList<>();
        int isLike = 0;
        for (Like l : ts.likes.getOrDefault(mergeId, Collections.emptyList())) {
            likes.add(m("id", String.valueOf(l.id), "mergeId", mergeId, "userId", String.valueOf(l.userId), "nickname", ts.nick(t, l.userId),
                    "portrait", ts.portrait(l.userId), "createTime", l.time));
            isLike |= l.userId == viewer.id ? 1 : 0;
        }
        Label label = ts.label(t, last.labelId);
        return m("mergeId", mergeId, "userId", String.valueOf(last.userId), "nickname", ts.nick(t, last.userId), "position", last.position,
                "imageData", day(last.imageTime), "createTime", last.imageTime, "portrait", ts.portrait(last.userId), "isLike", isLike,
                "cameraTeamImageInfos", imgs, "cameraLikeInfos", likes, "cameraCommentInfos", comments(ts, t, mergeId),
                "labelName", label == null ? t.name : label.title);
    }

    private static List<Object> comments(TeamStore ts, Team t, String mergeId) {
        List<Object> out = new ArrayList<>();
        for (Comment c : ts.comments.getOrDefault(mergeId, Collections.emptyList())) {
            out.add(m("id", String.valueOf(c.id), "type", c.replyUserId == 0 ? "comment" : "reply", "mergeId", mergeId, "nickname", ts.nick(t, c.userId),
                    "userId", String.valueOf(c.userId), "replyUserId", c.replyUserId == 0 ? null : String.valueOf(c.replyUserId),
                    "replyNickname", c.replyUserId == 0 ? null : ts.nick(t, c.replyUserId), "content", c.content, "createTime", c.time));
        }
        return out;
    }

    private static Map<String, Object> message(TeamStore ts, Team t, Message msg) {
        List<Image> g = ts.merge(msg.mergeId);
        return m("id", String.valueOf(msg.id), "userId", String.valueOf(msg.fromUserId), "nickname", ts.nick(t, msg.fromUserId),
                "replyUserId", String.valueOf(msg.toUserId), "operatorUserId", String.valueOf(msg.fromUserId), "portrait", ts.portrait(msg.fromUserId),
                "teamId", String.valueOf(t.id), "type", msg.type, "content", msg.content, "createTime", msg.time, "status", msg.status,
                "mergeId", msg.mergeId, "imageUrl", g.isEmpty() ? null : g.get(0).url);
    }

    private static List<Object> notices(TeamStore ts, Team t) {
        List<Object> out = new ArrayList<>();
        for (int i = ts.notices.size() - 1; i >= 0; i--) {
            Notice n = ts.notices.get(i);
            if (n.teamId == t.id) {
                out.add(m("id", String.valueOf(n.id), "createBy", String.valueOf(n.createBy), "teamId", String.valueOf(t.id),
                        "content", n.content, "createTime", n.time, "nickname", ts.nick(t, n.createBy)));
            }
        }
        return out;
    }

    /** Who took photos in [start, end]: current members (signed first) and, marked isOut, people who left. */
    private static Map<String, Object> dayWork(TeamStore ts, Team t, String start, String end) {
        Map<Long, TreeMap<String, DayStat>> st = ts.stats(t, start, end);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Long> ids = new ArrayList<>(t.members.keySet());
        for (long id : st.keySet()) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        int signed = 0;
        for (long id : ids) {
            Member m = t.members.get(id);
            long min = 0, max = 0;
            int num = 0;
            List<Object> imgs = new ArrayList<>();
            for (DayStat d : st.getOrDefault(id, new TreeMap<>()).values()) {
                min = num == 0 ? d.min : Math.min(min, d.min);
                max = Math.max(max, d.max);
                num += d.num;
                for (Image i : d.list) {
                    imgs.add(image(ts, t, i));
                }
            }
            signed += m != null && num > 0 ? 1 : 0;
            list.add(m("id", String.valueOf(id), "nickname", ts.nick(t, id), "portrait", ts.portrait(id),
                    "createTime", m == null ? 0 : m.joinTime, "minTime", min, "maxTime", num > 1 ? max : 0, "imageNum", num,
                    "isOut", m == null ? 1 : 0, "cameraTeamImageInfos", imgs));
        }
        list.sort(Comparator.comparingInt((Map<String, Object> x) -> (int) x.get("imageNum") > 0 ? 0 : 1)
                .thenComparingLong(x -> (long) x.get("minTime")));
        return m("signNum", signed, "unSignNum", t.members.size() - signed, "userPageBean", list);
    }

    /** One person's attendance over the days given: one entry per day with photos. */
    private static Map<String, Object> work(TeamStore ts, Team t, long userId, TreeMap<String, DayStat> days) {
        List<Object> perDay = new ArrayList<>();
        int punches = 0;
        long seconds = 0;
        if (days != null) {
            for (DayStat d : days.values()) {
                long len = (d.max - d.min) / 1000L;
                perDay.add(m("userId", String.valueOf(userId), "imageData", d.day, "createTime", d.min, "photoNum", d.num, "length", (int) len));
                punches += d.num;
                seconds += len;
            }
        }
        int n = perDay.size();
        Member m = t.members.get(userId);
        return m("id", String.valueOf(userId), "createTime", m == null ? 0 : m.joinTime, "cameraTeamImageInfos", perDay,
                "nickname", ts.nick(t, userId), "portrait", ts.portrait(userId), "attendanceDays", n, "totalPunchNumber", punches,
                "averagePunchNumber", round(n == 0 ? 0 : punches / (double) n), "averageWorkingTimes", n == 0 ? 0L : seconds / n,
                "totalWorkingTimes", seconds);
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String stamp(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String origin(BackendServer.Req r) {
        String host = r.headers.get("host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    private static boolean yes(String v) {
        return "YES".equalsIgnoreCase(v) || "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        if (csv != null) {
            for (String p : csv.split(",")) {
                try {
                    out.add(Long.parseLong(p.trim()));
                } catch (NumberFormatException ignored) {
                    // skips empty parts
                }
            }
        }
        return out;
    }

    private static List<Object> slice(List<?> list, BackendServer.Req r) {
        return (List<Object>) page(list, (int) r.paramLong("pageNum", 1), (int) r.paramLong("pageSize", 10)).get("list");
    }

    private static Map<String, Object> page(List<?> list, BackendServer.Req r) {
        return page(list, (int) r.paramLong("pageNum", 1), (int) r.paramLong("pageSize", 10));
    }

    /** The page fields the app's beans read (pageNum, pageSize, size, pages, total, list). */
    private static Map<String, Object> page(List<?> list, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        int from = Math.min(list.size(), (pageNum - 1) * pageSize);
        List<Object> part = new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
        return m("pageNum", pageNum, "pageSize", pageSize, "size", part.size(), "pages", (list.size() + pageSize - 1) / pageSize,
                "total", list.size(), "list", part);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }
}
