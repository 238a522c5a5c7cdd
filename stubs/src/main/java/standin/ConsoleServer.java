// Stand-in for a Minecraft server: it loads one plug-in as a server does and turns console
// commands into the events of the Bukkit stand-in. See README.md for its commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {
    private final Map<String, Player> players = new HashMap<>();

    /** java -jar stubs.jar PLUGIN_JAR: loads the plug-in, then runs one command a line until stop. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s [%3$s] %5$s%6$s%n");
        ConsoleServer server = new ConsoleServer();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                System.out.print(server.execute(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Reads plugin.yml of the jar or classes folder, creates its main class in a class loader of its own and enables it. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new FileNotFoundException("no plugin.yml in " + jar);
        }
        Map<?, ?> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.enable(this, String.valueOf(yml.get("name")));
        return plugin;
    }

    /**
     * Looks the name up exactly, case included, among every player who has joined since start,
     * since players never leave here; Bukkit's getPlayer ignores case and finds only players who
     * are online.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Runs one console command and gives what it prints. */
    public String execute(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            return fire(new PlayerJoinEvent(players.computeIfAbsent(words[1], Player::new)));
        }
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        if (player == null) {
            return words.length > 1 ? "unknown player: " + words[1] + "\n" : "unknown command: " + line + "\n";
        }
        switch (words[0] + " " + words.length) {
            case "use 3":
                return fire(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));
            case "click 3":
                Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
                return fire(new InventoryClickEvent(player, inventory, inventory.getItem(Integer.parseInt(words[2]))));
            case "damage 3":
                EntityDamageEvent damage = new EntityDamageEvent(player);
                String damaged = fire(damage);
                if (!damage.isCancelled()) {
                    player.setHealth(Math.max(0, player.getHealth() - Double.parseDouble(words[2])));
                }
                return damaged;
            case "food 3":
                FoodLevelChangeEvent food = new FoodLevelChangeEvent(player);
                String fed = fire(food);
                if (!food.isCancelled()) {
                    player.setFoodLevel(Integer.parseInt(words[2]));
                }
                return fed;
            case "show 2":
                return show(player);
            default:
                return "unknown command: " + line + "\n";
        }
    }

    private String fire(Event event) {
        getPluginManager().callEvent(event);
        // Tasks that handlers queued with runTask run here, straight after the event and before
        // the command's result is built, rather than at a later tick as on a real server.
        getScheduler().runPending();
        return event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled") + "\n";
    }

    private static String show(Player player) {
        StringBuilder out = new StringBuilder(player.getName() + " " + player.getUniqueId() + ": health " + player.getHealth()
                + ", food " + player.getFoodLevel() + ", air " + player.getRemainingAir() + "\n");
        for (PotionEffect effect : player.getActivePotionEffects()) {
            out.append("effect ").append(effect).append("\n");
        }
        showItems(out, player.getInventory());
        if (player.getOpenInventory() != null) {
            showItems(out, player.getOpenInventory());
        }
        return out.toString();
    }

    private static void showItems(StringBuilder out, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                out.append(inventory.getName()).append(" slot ").append(slot).append(": ").append(item.getType())
                        .append(" ").append(item.getItemMeta().getDisplayName()).append("\n");
            }
        }
    }
}
