package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: the customer's address book
 * (regions from data.json "regions", as 1/helper/region serves them).
 *
 * Stored shape: each entry of Account.User.addresses is the object the add request sends, kept as it is sent:
 *   {sh_id, sh_full_name, sh_mobile, sh_province, sh_city, sh_area, sh_area_id (district region id),
 *    sh_address (street part), sh_is_default ("1" for exactly one address once there is any, else "0")}
 * The seeded customer's addresses come from its "addresses" in data.json "customers". Use
 * Addresses.of(user, id) to find one (null if it is not the customer's) and Addresses.full(a) for the
 * one-line text "province city area address".
 */
class Addresses {

    static int lastId;

    static void routes() {
        for (Account.User u : Account.users.values()) {
            for (JsonObject a : u.addresses) lastId = Math.max(lastId, a.get("sh_id").getAsInt());
        }
        Server.routes.put("1/customer/get_address_list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : r.needUser().addresses) items.add(a);
            JsonObject d = new JsonObject();
            d.add("sh_items", items);
            return d;
        });
        Server.routes.put("1/customer/add_address", r -> {
            Account.User u = r.needUser();
            JsonObject a = new JsonObject();
            a.addProperty("sh_id", String.valueOf(++lastId));
            fill(a, r);
            u.addresses.add(a);
            setDefault(u, a, "1".equals(r.p("default")) || u.addresses.size() == 1);
            return id(a);
        });
        Server.routes.put("1/customer/update_address", r -> {
            Account.User u = r.needUser();
            JsonObject a = mine(u, r.p("id"));
            fill(a, r);
            setDefault(u, a, "1".equals(r.p("default")));
            return id(a);
        });
        Server.routes.put("1/customer/set_address_default", r -> {
            Account.User u = r.needUser();
            setDefault(u, mine(u, r.p("id")), true);
            return null;
        });
        Server.routes.put("1/customer/remove_address", r -> {
            Account.User u = r.needUser();
            JsonObject a = mine(u, r.p("id"));
            u.addresses.remove(a);
            // the default goes to the first one left
            if ("1".equals(a.get("sh_is_default").getAsString()) && !u.addresses.isEmpty()) {
                setDefault(u, u.addresses.get(0), true);
            }
            return null;
        });
    }

    static JsonObject of(Account.User u, String id) {
        for (JsonObject a : u.addresses) {
            if (a.get("sh_id").getAsString().equals(id)) return a;
        }
        return null;
    }

    static String full(JsonObject a) {
        return a.get("sh_province").getAsString() + " " + a.get("sh_city").getAsString() + " "
                + a.get("sh_area").getAsString() + " " + a.get("sh_address").getAsString();
    }

    static JsonObject mine(Account.User u, String id) {
        JsonObject a = of(u, id);
        if (a == null) throw new Fail("地址不存在");
        return a;
    }

    /** Checks the form (district, name, phone, street) and writes it into the address. */
    static void fill(JsonObject a, Req r) {
        JsonObject area = region(r.p("a_id", ""));
        JsonObject city = area == null ? null : region(area.get("parent").getAsString());
        JsonObject province = city == null ? null : region(city.get("parent").getAsString());
        if (province == null || !"0".equals(province.get("parent").getAsString())) throw new Fail("请选择所在地区");
        if (r.p("full_name", "").trim().isEmpty()) throw new Fail("请填写收货人");
        if (!r.p("mobile", "").matches("1\\d{10}")) throw new Fail("手机号码格式错误");
        if (r.p("address", "").trim().isEmpty()) throw new Fail("请填写详细地址");
        a.addProperty("sh_full_name", r.p("full_name").trim());
        a.addProperty("sh_mobile", r.p("mobile"));
        a.addProperty("sh_province", province.get("name").getAsString());
        a.addProperty("sh_city", city.get("name").getAsString());
        a.addProperty("sh_area", area.get("name").getAsString());
        a.addProperty("sh_area_id", area.get("id").getAsString());
        a.addProperty("sh_address", r.p("address").trim());
        if (!a.has("sh_is_default")) a.addProperty("sh_is_default", "0");
    }

    /** Makes the address the only default, or takes its default away (another one keeps one). */
    static void setDefault(Account.User u, JsonObject a, boolean on) {
        if (on) {
            for (JsonObject o : u.addresses) o.addProperty("sh_is_default", o == a ? "1" : "0");
        } else if ("1".equals(a.get("sh_is_default").getAsString())) {
            a.addProperty("sh_is_default", "0");
            for (JsonObject o : u.addresses) {
                if (o != a) {
                    o.addProperty("sh_is_default", "1");
                    return;
                }
            }
            a.addProperty("sh_is_default", "1");
        }
    }

    static JsonObject region(String id) {
        for (JsonElement e : Server.data.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject id(JsonObject a) {
        JsonObject d = new JsonObject();
        d.addProperty("sh_id", a.get("sh_id").getAsString());
        return d;
    }
}
