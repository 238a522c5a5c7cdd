/*
 * Drives the TestserverGui plug-in through ConsoleServer text commands. Each test checks the
 * "cancelled" or "not cancelled" line returned per event, the player's state and the bytes in the
 * PlayerData YAML file. start seeds two saved entries and hooks the plug-in's logger before
 * loading, and keeps the loaded JavaPlugin so that getInstance can be compared with it. Most tests
 * act through events, while the settings tests call PlayerSettings directly with fixed or random
 * UUIDs.
 */
package de.quarinix.TestserverGui;

import static org.junit.jupiter.api.Assertions.*;

import de.quarinix.TestserverGui.data.PlayerSettings;
import de.quarinix.TestserverGui.option.OptionRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/**
 * Runs the plug-in in the stand-in server, loaded once from its plugin.yml because the option
 * registry is static. The working directory is target/run, and each test has players of its own.
 */
public class TestserverGuiTest
{
    /**
     * The plug-in's settings file. Each player's flags sit under "<uuid>.SettingsBytes" as a byte
     * list.
     */
    private static final File DATA = new File("plugins/TestServerGui", "PlayerData");
    private static final Logger LOGGER = Logger.getLogger("TestServerGui");
    private static final List<String> LOG = new ArrayList<>();
    private static final ConsoleServer SERVER = new ConsoleServer();
    /**
     * The plug-in object that load returned. TestserverGui.getInstance must give back this same
     * object.
     */
    private static JavaPlugin plugin;

    @BeforeAll
    static void start() throws Exception
    {
        // Saved by an earlier run, before PlayerSettings first reads the file.
        DATA.delete();
        YamlConfiguration saved = new YamlConfiguration();
        // UUIDs come from the name, so these entries belong to the players later used as Returning
        // and Wide. Byte 2 means No Damage is on.
        saved.set(new Player("Returning").getUniqueId() + ".SettingsBytes", Arrays.asList((byte) 2));
        // Two bytes hold up to sixteen flags. -127 is 129 unsigned, which is flags 0 and 7, and 2
        // is flag 9.
        saved.set(new Player("Wide").getUniqueId() + ".SettingsBytes", Arrays.asList((byte) -127, (byte) 2));
        saved.save(DATA);
        // Added before load so the messages logged while enabling are caught.
        LOGGER.addHandler(new Handler()
        {
            @Override
            public void publish(LogRecord record)
            {
                LOG.add(record.getMessage());
            }

            @Override
            public void flush()
            {
            }

            @Override
            public void close()
            {
            }
        });
        // Relative to the working directory, so this is target/classes.
        plugin = SERVER.load(new File("../classes"));
    }

    private static String run(String... commands)
    {
        // Each command's output is appended in turn, so two commands give two result lines.
        StringBuilder out = new StringBuilder();
        for (String command : commands)
            out.append(SERVER.execute(command));
        return out.toString();
    }

    private static List<Byte> saved(UUID uuid)
    {
        // Reads the file anew each call, so it shows the last save. It takes a UUID so that
        // settings tests without a joined player can use it.
        return YamlConfiguration.loadConfiguration(DATA).getByteList(uuid + ".SettingsBytes");
    }

    // Material and display name without colours.
    private static String plain(Inventory inventory, int slot)
    {
        ItemStack item = inventory.getItem(slot);
        // Each section sign and its code character are dropped. A BOOK named "§7§lOptions" gives
        // "BOOK Options".
        return (item.getType() + " " + item.getItemMeta().getDisplayName()).replaceAll("\u00a7.", "");
    }

    @Test
    void startEnablesThePluginAndGetInstanceReachesIt()
    {
        // Exactly these two messages, in order, must have gone through the logger.
        assertEquals(Arrays.asList("Loading plugin...", "Plugin enabled"), LOG);
        assertEquals(3, OptionRegistry.getOptions().size());
        assertSame(plugin, TestserverGui.getInstance());
    }

    @Test
    void joinGivesTheBookAndKeepsSavedSettings()
    {
        // An uncancelled join puts the Options book in slot 8 and saves a single zero byte for a
        // new player.
        assertEquals("PlayerJoinEvent not cancelled\n", run("join Joiner"));
        Player p = SERVER.getPlayer("Joiner");
        assertEquals("\u00a77\u00a7lOptions", p.getInventory().getItem(8).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList((byte) 0), saved(p.getUniqueId()));

        // Switching No Damage on saves byte 2. After the book is swapped for a potion, a second
        // join restores the book and keeps byte 2.
        run("use Joiner 8", "click Joiner 13");
        p.getInventory().setItem(8, new ItemStack(Material.POTION, 1, (short) 0));
        run("join Joiner");
        assertEquals("BOOK Options", plain(p.getInventory(), 8));
        assertEquals(Arrays.asList((byte) 2), saved(p.getUniqueId()));
    }

    @Test
    void onlyTheOptionsBookOpensTheMenu()
    {
        run("join Opener");
        Player p = SERVER.getPlayer("Opener");
        // A plain book in slot 0 and the empty slot 1 must leave the interaction uncancelled and
        // open nothing.
        p.getInventory().setItem(0, new ItemStack(Material.BOOK, 1, (short) 0));
        assertEquals("PlayerInteractEvent not cancelled\nPlayerInteractEvent not cancelled\n", run("use Opener 0", "use Opener 1"));
        assertNull(p.getOpenInventory());

        // Only the Options book cancels the interaction and opens the 27-slot menu, with the
        // options in slots 10, 13 and 16.
        assertEquals("PlayerInteractEvent cancelled\n", run("use Opener 8"));
        Inventory menu = p.getOpenInventory();
        assertEquals("\u00a76\u00a7lAAC 3 test server", menu.getName());
        assertEquals(27, menu.getSize());
        assertEquals("RAW_BEEF No Hunger [not active]", plain(menu, 10));
        assertEquals("LEATHER_CHESTPLATE No Damage [not active]", plain(menu, 13));
        assertEquals("GLASS_BOTTLE Waterbreathing [not active]", plain(menu, 16));
    }

    @Test
    void clickingAnOptionTogglesSavesAndReopensTheMenu()
    {
        run("join Toggler", "use Toggler 8");
        Player p = SERVER.getPlayer("Toggler");
        Inventory before = p.getOpenInventory();
        // The cancelled click saves No Damage as byte 2 and opens a new menu, where the item turns
        // into DIAMOND_CHESTPLATE.
        assertEquals("InventoryClickEvent cancelled\n", run("click Toggler 13"));
        assertEquals(Arrays.asList((byte) 2), saved(p.getUniqueId()));
        assertNotSame(before, p.getOpenInventory());
        assertEquals("DIAMOND_CHESTPLATE No Damage [active]", plain(p.getOpenInventory(), 13));

        // A second click writes byte 0 and shows LEATHER_CHESTPLATE again.
        run("click Toggler 13");
        assertEquals(Arrays.asList((byte) 0), saved(p.getUniqueId()));
        assertEquals("LEATHER_CHESTPLATE No Damage [not active]", plain(p.getOpenInventory(), 13));
    }

    @Test
    void noDamageCancelsDamageOnlyWhileOn()
    {
        // While the option is off, 5 damage takes health from 20 to 15. Switching No Damage on
        // restores 20, and later damage is cancelled.
        assertEquals("PlayerJoinEvent not cancelled\nEntityDamageEvent not cancelled\n", run("join Fighter", "damage Fighter 5"));
        Player p = SERVER.getPlayer("Fighter");
        assertEquals(15.0, p.getHealth());
        run("use Fighter 8", "click Fighter 13");
        assertEquals(20.0, p.getHealth());
        assertEquals("EntityDamageEvent cancelled\n", run("damage Fighter 5"));
        assertEquals(20.0, p.getHealth());
    }

    @Test
    void noHungerCancelsFoodChangesOnlyWhileOn()
    {
        // While the option is off, food drops to 6. Switching No Hunger on restores 20, and later
        // changes are cancelled.
        assertEquals("PlayerJoinEvent not cancelled\nFoodLevelChangeEvent not cancelled\n", run("join Eater", "food Eater 6"));
        Player p = SERVER.getPlayer("Eater");
        assertEquals(6, p.getFoodLevel());
        run("use Eater 8", "click Eater 10");
        assertEquals(20, p.getFoodLevel());
        assertEquals("FoodLevelChangeEvent cancelled\n", run("food Eater 6"));
        assertEquals(20, p.getFoodLevel());
    }

    @Test
    void waterbreathingIsGivenRemovedAndGivenAgainOnJoinAndRespawn()
    {
        run("join Diver", "use Diver 8");
        Player p = SERVER.getPlayer("Diver");
        // Air is lowered so the check below shows it refilled to 300.
        p.setRemainingAir(10);
        run("click Diver 16");
        // The effect lasts 2000000 ticks at level 1, with particles hidden.
        assertEquals("[WATER_BREATHING, 2000000 ticks, level 1, no particles]", p.getActivePotionEffects().toString());
        assertEquals(300, p.getRemainingAir());

        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
        // With the option on, a second join must give back the removed effect.
        run("join Diver");
        assertEquals(1, p.getActivePotionEffects().size());

        // Death clears potion effects.
        p.removePotionEffect(PotionEffectType.WATER_BREATHING);
        // The respawn event goes straight to the plug-in manager, whose listener must add the
        // effect again.
        SERVER.getPluginManager().callEvent(new PlayerRespawnEvent(p));
        assertEquals(1, p.getActivePotionEffects().size());

        // Switching the option off must remove the effect.
        run("click Diver 16");
        assertTrue(p.getActivePotionEffects().isEmpty());
    }

    @Test
    void flagsSavedByAnEarlierRunAreRead()
    {
        // The seeded byte 2 has No Damage on, so the first damage to Returning is cancelled.
        assertEquals("PlayerJoinEvent not cancelled\nEntityDamageEvent cancelled\n", run("join Returning", "damage Returning 5"));
    }

    @Test
    void settingsOfMoreThanEightFlagsReadBackAndAreSavedAgain()
    {
        UUID wide = new Player("Wide").getUniqueId();
        // Two saved bytes read back as 16 flags. Bits 0 and 7 of -127 give flags 0 and 7, and bit
        // 1 of 2 gives flag 9.
        boolean[] read = PlayerSettings.getSettingsData(wide);
        assertEquals(16, read.length);
        assertArrayEquals(new boolean[] {true, false, false, false, false, false, false, true, false, true}, Arrays.copyOf(read, 10));

        // Clearing flag 9 clears only bit 1 of the second byte, so 2 becomes 0 while -127 stays.
        PlayerSettings.setSetting(wide, 9, false);
        assertEquals(Arrays.asList((byte) -127, (byte) 0), saved(wide));
    }

    @Test
    void aPlayerWithNoEntryGetsTheDefaultsSaved()
    {
        UUID uuid = UUID.randomUUID();
        // A UUID with no entry reads as eight false flags, and that zero byte is written to the
        // file at once.
        assertArrayEquals(new boolean[8], PlayerSettings.getSettingsData(uuid));
        assertEquals(Arrays.asList((byte) 0), saved(uuid));
    }

    @Test
    void clicksOutsideTheMenuOrOnAnEmptySlotChangeNothing()
    {
        run("join Clicker");
        Player p = SERVER.getPlayer("Clicker");
        // The Waterbreathing item goes into the player's own slot 0. It is clicked with no menu
        // open, then the open menu's empty slot 0 is clicked. Neither click may be cancelled or
        // change the saved byte 0.
        p.getInventory().setItem(0, OptionRegistry.getOptions().get(2).getItem(p.getUniqueId()));
        assertEquals("InventoryClickEvent not cancelled\n", run("click Clicker 0"));
        run("use Clicker 8");
        assertEquals("InventoryClickEvent not cancelled\n", run("click Clicker 0"));
        assertEquals(Arrays.asList((byte) 0), saved(p.getUniqueId()));
    }
}
