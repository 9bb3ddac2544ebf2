package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP actions of the stand-in (the user info is UserActions' user_info): card activation (always
 * refused), plans, orders and the order query. No payment is ever taken and nothing here grants
 * VIP time; only a test's own {@link #markPaid} call marks an order paid.
 */
public final class EmpowerActions {

	public static final class Order {
		public final String oid, order, account, gid;
		public volatile boolean paid;

		Order(String oid, String order, String account, String gid) {
			this.oid = oid;
			this.order = order;
			this.account = account;
			this.gid = gid;
		}
	}

	/** Orders of the running server, oldest first. */
	public static final List<Order> orders = new ArrayList<>();

	private EmpowerActions() {
	}

	/** For tests only: marks an order paid (no VIP time comes with it). */
	public static synchronized void markPaid(String oid) {
		for (Order o : orders) {
			if (o.oid.equals(oid)) {
				o.paid = true;
			}
		}
	}

	static void register(StubServer s) {
		synchronized (EmpowerActions.class) {
			orders.clear();
		}
		s.register("vip_activate", c -> {
			String kami = c.get("kami");
			if (kami == null || kami.isEmpty()) {
				return Json.reply(5, "卡密不能为空", null);
			}
			if (c.state.user(c.get("account")) == null) {
				return Json.reply(7, "账号信息错误", null);
			}
			return Json.reply(5, "卡密无效或已使用", null);
		});
		s.register("vip_plans", c -> {
			List<Object> list = new ArrayList<>();
			for (String k : new java.util.TreeSet<>(c.state.seed.stringPropertyNames())) {
				if (k.startsWith("empower.plan.")) {
					list.add(Json.obj("gid", k.substring(13), "name", c.state.seed.getProperty(k)));
				}
			}
			return Json.reply(200, "ok", Json.obj("way", "qrcode", "list", list));
		});
		s.register("vip_order", c -> {
			String account = c.get("account");
			String gid = c.get("gid");
			if (c.state.user(account) == null) {
				return Json.reply(7, "账号信息错误", null);
			}
			if (gid == null || c.state.seed.getProperty("empower.plan." + gid) == null) {
				return Json.reply(5, "套餐不存在", null);
			}
			synchronized (EmpowerActions.class) {
				Order o = new Order("P" + (orders.size() + 1), c.get("order"), account, gid);
				orders.add(o);
				return Json.reply(200, "ok", Json.obj("oid", o.oid, "url", "http://127.0.0.1/pay/" + o.oid));
			}
		});
		// oid: the user whose latest order is asked about
		s.register("vip_query", c -> {
			Order last = null;
			synchronized (EmpowerActions.class) {
				for (Order o : orders) {
					if (o.account.equals(c.get("oid"))) {
						last = o;
					}
				}
			}
			if (last == null) {
				return Json.reply(5, "订单不存在", null);
			}
			return Json.reply(200, "ok", Json.obj("oid", last.oid, "paid", last.paid ? 1 : 0));
		});
	}
}
