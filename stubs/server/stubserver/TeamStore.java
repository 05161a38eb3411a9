// Stand-in for the app's backend (team part): the in-memory team state and the figures computed from it.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Kept in {@code store.extra} under "teams"; every access holds this object's lock. */
public final class TeamStore {

    /** userRole codes the app reads: 0 member, 1 admin, 2 founder. */
    public static final int MEMBER = 0, ADMIN = 1, FOUNDER = 2;

    public static final class Team {
        public long id, founderId, createTime;
        public String name, industry, type, teamCode, logoUrl, logoColour, appletsUrl;
        public int isExamine, isPublic = 1, isPublicApplets, uploadType = 2, forwardApi;
        public final Map<Long, Member> members = new LinkedHashMap<>();
        public final List<Label> labels = new ArrayList<>();
    }

    public static final class Member {
        public long userId, joinTime, lastSeen;
        public int role, isSync = 1, isReceive = 1;
        public String nick, labelId;
    }

    public static final class Label {
        public String id, title, subtitle;
        public long teamId, createBy, createTime;
    }

    public static final class Image {
        public long id, teamId, userId, imageTime;
        public String labelId, url, high, width, position, latiLongitude, mapId;
    }

    static final class Like {
        long id, userId, time;
    }

    static final class Comment {
        long id, userId, replyUserId, time;
        String content;
    }

    static final class Message {
        long id, teamId, toUserId, fromUserId, time;
        String type, content, mergeId;
        int status;
    }

    static final class Apply {
        long id, teamId, userId, inviterId, time;
        int status;
    }

    static final class Notice {
        long id, teamId, createBy, time;
        String content;
    }

    static final class Forward {
        long id, teamId, createBy, createTime, updateTime;
        String type, webhook, name;
        int isOpen = 1;
    }

    static final class Daily {
        long id, userId, time;
        String date, images, dailyData;
    }

    private static final String[] COLOURS = {"#3A8BFF", "#FF8A3A", "#2EC28B", "#9B6BFF", "#FF5A6E", "#1FB5C9"};

    final Store store;
    public final Map<Long, Team> teams = new LinkedHashMap<>();
    public final List<Image> images = new ArrayList<>();
    final Map<String, List<Like>> likes = new HashMap<>();
    final Map<String, List<Comment>> comments = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Apply> applies = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Forward> forwards = new ArrayList<>();
    final Map<Long, Daily> dailies = new HashMap<>();

    TeamStore(Store store) {
        this.store = store;
    }

    public static TeamStore of(Store store) {
        return (TeamStore) store.extra.computeIfAbsent("teams", k -> new TeamStore(store));
    }

    Team create(Store.User u, String name, String industry, int isExamine, String type) {
        Team t = new Team();
        t.id = store.nextId();
        t.founderId = u.id;
        t.createTime = System.currentTimeMillis();
        t.name = name;
        t.industry = industry;
        t.isExamine = isExamine;
        t.type = type;
        t.teamCode = String.format("%06d", t.id);
        t.logoColour = COLOURS[(int) (t.id % COLOURS.length)];
        teams.put(t.id, t);
        join(t, u.id, FOUNDER);
        return t;
    }

    Member join(Team t, long userId, int role) {
        Member m = t.members.get(userId);
        if (m == null) {
            m = new Member();
            m.userId = userId;
            m.joinTime = System.currentTimeMillis();
            m.role = role;
            t.members.put(userId, m);
        }
        return m;
    }

    /** The user's teams, the latest joined first. */
    public List<Team> teamsOf(long userId) {
        List<Team> out = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.members.containsKey(userId)) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong((Team t) -> t.members.get(userId).joinTime).reversed());
        return out;
    }

    public int roleOf(long teamId, long userId) {
        Team t = teams.get(teamId);
        Member m = t == null ? null : t.members.get(userId);
        return m == null ? -1 : m.role;
    }

    Team byCode(String code) {
        for (Team t : teams.values()) {
            if (t.teamCode.equals(code) || String.valueOf(t.id).equals(code)) {
                return t;
            }
        }
        return null;
    }

    String nick(Team t, long userId) {
        Member m = t == null ? null : t.members.get(userId);
        if (m != null && m.nick != null && !m.nick.isEmpty()) {
            return m.nick;
        }
        Store.User u = store.users.get(userId);
        if (u != null && u.nickName != null && !u.nickName.isEmpty()) {
            return u.nickName;
        }
        if (u != null && u.phone != null && u.phone.length() >= 4) {
            return u.phone.substring(u.phone.length() - 4);
        }
        return String.valueOf(userId);
    }

    String portrait(long userId) {
        Store.User u = store.users.get(userId);
        return u == null ? null : u.portrait;
    }

    // ---- labels (albums): the team's own label has the team's id

    Label label(Team t, String id) {
        if (id == null) {
            return null;
        }
        for (Label l : t.labels) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    List<Label> labels(Team t) {
        Label own = new Label();
        own.id = String.valueOf(t.id);
        own.teamId = t.id;
        own.title = t.name;
        own.subtitle = "";
        own.createBy = t.founderId;
        own.createTime = t.createTime;
        List<Label> all = new ArrayList<>();
        all.add(own);
        all.addAll(t.labels);
        return all;
    }

    String syncLabel(Team t, Member m) {
        return label(t, m.labelId) != null ? m.labelId : String.valueOf(t.id);
    }

    List<Member> labelUsers(Team t, String labelId) {
        List<Member> out = new ArrayList<>();
        for (Member m : t.members.values()) {
            if (m.isSync == 1 && syncLabel(t, m).equals(labelId)) {
                out.add(m);
            }
        }
        return out;
    }

    // ---- images

    static String day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String mergeId(Image i) {
        return i.teamId + "-" + i.userId + "-" + day(i.imageTime).replace("-", "") + "-" + i.labelId;
    }

    Image addImage(Team t, long userId, String labelId, Map<String, String> p) {
        Image i = new Image();
        i.id = store.nextId();
        i.teamId = t.id;
        i.userId = userId;
        i.imageTime = System.currentTimeMillis();
        i.labelId = label(t, labelId) != null ? labelId : String.valueOf(t.id);
        i.url = p.get("image");
        i.high = p.get("high");
        i.width = p.get("width");
        i.position = p.get("position");
        i.latiLongitude = p.get("latiLongitude");
        i.mapId = p.get("mapId");
        images.add(i);
        return i;
    }

    /** Images of a team, oldest first; a member of a private team sees only their own. */
    List<Image> teamImages(Team t, Long viewer) {
        List<Image> out = new ArrayList<>();
        Member m = viewer == null ? null : t.members.get(viewer);
        boolean ownOnly = m != null && t.isPublic == 0 && m.role == MEMBER;
        for (Image i : images) {
            if (i.teamId == t.id && (!ownOnly || i.userId == viewer)) {
                out.add(i);
            }
        }
        return out;
    }

    /** Groups images by merge id, the latest group first. */
    static List<List<Image>> merges(List<Image> list) {
        Map<String, List<Image>> g = new LinkedHashMap<>();
        for (Image i : list) {
            g.computeIfAbsent(mergeId(i), k -> new ArrayList<>()).add(i);
        }
        List<List<Image>> out = new ArrayList<>(g.values());
        out.sort(Comparator.comparingLong((List<Image> l) -> l.get(l.size() - 1).imageTime).reversed());
        return out;
    }

    List<Image> merge(String mergeId) {
        List<Image> out = new ArrayList<>();
        for (Image i : images) {
            if (mergeId(i).equals(mergeId)) {
                out.add(i);
            }
        }
        return out;
    }

    // ---- attendance: one day of one member, computed from the images

    static final class DayStat {
        String day;
        int num;
        long min, max;
        final List<Image> list = new ArrayList<>();
    }

    /** userId → day → figures, for days in [start, end] (yyyy-MM-dd, either may be null). */
    Map<Long, TreeMap<String, DayStat>> stats(Team t, String start, String end) {
        Map<Long, TreeMap<String, DayStat>> out = new LinkedHashMap<>();
        for (Image i : images) {
            String d = day(i.imageTime);
            if (i.teamId != t.id || (start != null && d.compareTo(start) < 0) || (end != null && d.compareTo(end) > 0)) {
                continue;
            }
            DayStat s = out.computeIfAbsent(i.userId, k -> new TreeMap<>()).computeIfAbsent(d, k -> new DayStat());
            s.day = d;
            s.min = s.num == 0 ? i.imageTime : Math.min(s.min, i.imageTime);
            s.max = Math.max(s.max, i.imageTime);
            s.num++;
            s.list.add(i);
        }
        return out;
    }

    static String monthEnd(String month) {
        return LocalDate.parse(month + "-01").plusMonths(1).minusDays(1).toString();
    }

    /** Whether a team has team watermarks (the watermark routes keep them in table "mark"). */
    boolean haveWatermark(Team t) {
        for (Map<String, Object> m : store.table("mark")) {
            if (String.valueOf(t.id).equals(String.valueOf(m.get("teamId")))) {
                return true;
            }
        }
        return false;
    }
}
