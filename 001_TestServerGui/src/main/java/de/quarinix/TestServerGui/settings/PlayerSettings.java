package de.quarinix.TestServerGui.settings;

import de.quarinix.TestServerGui.options.Option;
import de.quarinix.TestServerGui.options.OptionRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * This class handles all the storage of the players saved setting preferences
 */
public class PlayerSettings {
	
	/**
	 * The path is relative to the server's working directory. The file is read once, when this
	 * class is first used, and every method below works on that in-memory copy.
	 */
	public static File dataFile = new File("plugins/TestServerGui", "PlayerData");
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(dataFile);

	/**
	 * This method saves the config after any config change.
	 * @throws IOException
	 */
	public static void save() throws IOException{
		config.save(dataFile);
	}

	/**
	 * This sets the boolean array of settings for players
	 * @param uuid The unique Id of the player who's settings are saved
	 * @param settings The boolean array of saved settings for the player you passed in
	 */
	public static void setSettings(UUID uuid, boolean[] settings) {
		//initialize a new byte array with one byte per 8 booleans (rounded up)
		byte bytes[] = new byte[(settings.length + 7) >> 3];

		//new boolean index that starts at the last index of the boolean array
		//iterates backwards (ends at 0)
		for (int i = settings.length - 1; i >= 0; i--) {
			//check if value of boolean is true
			if (settings[i]) {
				//set the bit of this setting
				bytes[i >> 3] |= (1 << (i & 7));
			} else {
				//clear the bit of this setting
				bytes[i >> 3] &= ~(1 << (i & 7));
			}
		}
		
		//initialize a new byte list and fill it with the bytes
		List<Byte> list = new ArrayList<>();
		// Bit i goes into byte i/8 at position i%8. For example, {true, false, true} packs into
		// one byte of value 5 (bits 0 and 2), stored as the list [5].
		for(byte b = 0; b < bytes.length; b++){
			list.add(bytes[b]);
		}

		//save byte list into the config
		config.set(uuid + ".SettingsBytes", list);
		
		//save config
		try {
			// A failed write is only printed. The in-memory config still holds the new value, so
			// reads in this session see it.
			save();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This gets the saved setting preferences for players
	 * @param uuid The unique Id of the player who ones the settings
	 * @return the boolean array of saved settings for the player you passed in
	 */
	public static boolean[] getSettings(UUID uuid) {
		List<Byte> list;
		//get byte list from config and return null if it can't be read
		try {
			// Values live under "<uuid>.SettingsBytes". A missing key gives an empty list, which
			// is also turned into null below, so null means no saved settings.
			list = config.getByteList(uuid + ".SettingsBytes");
		} catch (Exception e) {
			return null;
		}
	
		//if byte list exists and is not empty, continue
		if (list != null && !list.isEmpty()) {
			//convert byte list into byte array
			byte bytes[] = new byte[list.size()];
			for (int i = 0; i < list.size(); i++) {
				bytes[i] = list.get(i);
			}
			
			//initialize a boolean array with 8 * the number of bytes from the config
			boolean settings[] = new boolean[bytes.length << 3];
			
			//for each byte
			for (int i = 0; i < bytes.length; i++) {
				//for each bit
				for (byte j = 0; j < 8; j++) {
					//check if the bit is set to true or false and store that in the 
					//boolean array
					settings[8 * i + j] = (bytes[i] & (1 << j)) != 0;
				}
			}
			// The length is always a multiple of 8, so it can exceed the number of options. With 3
			// options the array has 8 entries, and the unused ones are false.
			return settings;
		} 
			
		//return null if byte list is empty
		return null;
	}

	/**
	 * This method initializes settings for players
	 * @param uuid The unique Id of the player who's settings are saved
	 */
	public static void initSettings(UUID uuid) {
		// Option indexes must be unique and lie in 0..size-1. Otherwise this line throws or one
		// default overwrites another.
		boolean[] settings = new boolean[OptionRegistry.getOptions().size()];
		
		//sets each setting to the default value of its option
		for(Option o : OptionRegistry.getOptions()){
			settings[o.getIndex()] = o.isDefaultEnabled();
		}
		
		setSettings(uuid, settings);
	}
	
	/**
	 * Requires saved settings for this uuid and an index below their length; the join listener
	 * creates them first.
	 */
	public static void setSetting(UUID uuid, int index, boolean newValue){
		boolean[] settings = getSettings(uuid);
		settings[index] = newValue;
		setSettings(uuid, settings);
	}
	
}
