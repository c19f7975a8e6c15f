package bookserver;

/**
 * What a completed recharge would have given a user of the running stand-in server, which gives nothing unpaid:
 * the tests that need a balance or VIP set it in the server's user record here.
 */
public final class Paid {
    private Paid() {
    }

    /** Adds coins and a coupon (书券, 30 days) to the user, and VIP for vipDays from now (0: none). */
    public static void give(BookServer server, String userId, long coins, long coupon, int vipDays) {
        Store.User u = server.store.user(userId);
        u.coins += coins;
        if (coupon > 0) {
            u.coupons.add(Store.o("amount", coupon, "balance", coupon, "createdate", Store.date(Store.now()),
                    "expiretime", Store.date(Store.now() + 30 * 86400)));
        }
        if (vipDays > 0) {
            u.info.addProperty("vipexpired", String.valueOf(Store.now() + vipDays * 86400L));
        }
    }

    /** Adds a red-packet card (a discount on a recharge, in fen, for 7 days) to the user. */
    public static void card(BookServer server, String userId, long amount, String intro) {
        server.store.user(userId).cards.add(Store.o("amount", amount, "code", "HB", "intro", intro,
                "url", "h5/UserCardCouponHelp", "status", 0, "expiretime", String.valueOf(Store.now() + 7 * 86400)));
    }
}
