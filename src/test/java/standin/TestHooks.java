package standin;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Test-only: runs the backend stand-in and then plays, from lines on its standard input, what the
 * app can't make happen here: the payment notification ("pay <trade_no | order_no>") and the shop shipping an
 * order ("ship <order_no | trade_no> <company> <track_no>"), a newer app version in the configuration
 * ("version <number> <is_update>"). The shipped stand-in (Server) has no such hook.
 */
public class TestHooks {

    public static void main(String[] args) throws Exception {
        Server.main(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            try {
                synchronized (Server.class) {
                    switch (w[0]) {
                        case "pay":  // a trade no, or an order no of the trade
                            Orders.pay(Orders.tradeOf(w[1]).trade_no, "1");
                            break;
                        case "ship":
                            Orders.ship(Orders.trade(w[1]) != null ? Orders.trade(w[1]).orders.get(0).order_no : w[1], w[2], w[3]);
                            break;
                        case "version": // "version <sh_version_number> <sh_is_update>": a newer app is out
                            JsonObject v = Server.data.getAsJsonObject("config").getAsJsonObject("sh_version");
                            v.addProperty("sh_version_number", w[1]);
                            v.addProperty("sh_is_update", w[2]);
                            System.out.println("hook: " + line + " done");
                            break;
                        default:
                            System.out.println("hook: unknown command " + line);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("hook: " + line + " refused: " + e.getMessage());
            }
        }
    }
}
