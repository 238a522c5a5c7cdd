/*
 * Keeps each player's option flags in one YAML file, packed eight per byte under the key
 * "<uuid>.SettingsBytes". Reads unpack the stored bytes into a boolean array indexed by option
 * index, and a player with no entry first gets one built from each option's default and written to
 * disk. setSetting is a read, change one flag, write cycle, and every write saves the whole file.
 */
package de.quarinix.TestserverGui.data;

import de.quarinix.TestserverGui.TestserverGui;
import de.quarinix.TestserverGui.option.Option;
import de.quarinix.TestserverGui.option.OptionRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerSettings
{
    private static File         dataFile    = new File("plugins/TestServerGui", "PlayerData");
    /**
     * Loaded once when the class is first used; later reads use this in-memory copy, not the file.
     */
    private static FileConfiguration data   = YamlConfiguration.loadConfiguration(dataFile);

    private static void saveData() throws IOException
    {
        data.save(dataFile);
    }

    private static void saveSettings(UUID uuid, boolean[] settings)
    {
        // One byte per eight flags, rounded up: 3 flags give (3+7)>>3 = 1 byte, and a set flag 2
        // stores 1<<2 = 4 in it.
        byte[] bytes = new byte[(settings.length + 7) >> 3];

        for (int i = settings.length - 1; i >= 0; i--)
            if (settings[i])
                bytes[i >> 3] |= 1 << (i & 7);
            else
                bytes[i >> 3] &= ~(1 << (i & 7));

        List<Byte> bytelist = new ArrayList<>();
        for (byte b : bytes)
            bytelist.add(b);

        data.set(uuid + ".SettingsBytes", bytelist);
        try
        {
            saveData();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static boolean[] getSettingsData(@Nonnull UUID uuid)
    {
        List<Byte> bytelist = null;
        try
        {
            bytelist = data.getByteList(uuid + ".SettingsBytes");
            if (bytelist == null || bytelist.isEmpty())
            {
                // An unseen player gets a stored default entry, which is then read back.
                initSettings(uuid);
                bytelist = data.getByteList(uuid + ".SettingsBytes");
            }
        }
        catch (Exception ex)
        {
            TestserverGui.getInstance().getLogger().severe("Loading of the PlayerData failed.");
            ex.printStackTrace();
        }
        if (bytelist == null || bytelist.isEmpty())
        {
            throw new NullPointerException("The saved PlayerData is invalid.");
        }

        //Convert the stored bytes to boolean[].
        Byte[] bytes = bytelist.toArray(new Byte[bytelist.size()]);
        // The result has eight entries per stored byte, so its length is a multiple of eight and
        // entries past the last option read false.
        boolean[] settings = new boolean[bytes.length << 3];
        for (int x = 0; x < bytes.length; x++)
        {
            for (int i = 0; i < 8; i++)
            {
                settings[x * 8 + i] = (bytes[x] & (1 << i)) != 0;
            }
        }
        return settings;
    }

    private static void initSettings(UUID uuid)
    {
        // Each option index must lie below the option count or the store into this array fails.
        boolean[] settings = new boolean[OptionRegistry.getOptions().size()];
        for (Option o : OptionRegistry.getOptions())
        {
            settings[o.getIndex()] = o.isDefaultEnabled();
        }
        saveSettings(uuid, settings);
    }

    public static void setSetting(UUID uuid, int index, boolean value)
    {
        boolean[] settings = getSettingsData(uuid);
        assert settings != null;
        settings[index] = value;
        saveSettings(uuid, settings);
    }
}
