// Stand-in for the app's backend and web services: the in-memory state shared by all route groups.
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class Store {

    public static final class User {
        public long id;
        public String phone, nickName, portrait, token, unionId;
        public int isSuperPunch, superGrad;
        /** Membership end as epoch milliseconds in decimal, or null. */
        public String validityTime;
        public int limitNum, warningNum, uploadNum;
        public int saveLocalImage = 1;
        public int superTaskPraise;
    }

    public final Map<Long, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> byToken = new ConcurrentHashMap<>();
    /** Free slots for other route groups. */
    public final Map<String, Object> extra = new ConcurrentHashMap<>();

    /**
     * The teams of a user, team id to the user's role there (0 member, 1 admin, 2 founder). The team
     * routes set it; while it is null, watermark routes only know the teams named in requests.
     */
    public volatile Function<User, Map<String, Integer>> teamsOf;

    private final AtomicLong ids = new AtomicLong(1000);

    public long nextId() {
        return ids.incrementAndGet();
    }

    public User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** A named list of records (one map per record), created on first use. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String kind) {
        return (List<Map<String, Object>>) extra.computeIfAbsent("table:" + kind, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }
}
