/*
 * Holds the shared list of options; registerOptions creates three with indices 0 to 2 and
 * registers each as an event listener, and each call appends and registers a new set.
 */
package de.quarinix.TestserverGui.option;

import de.quarinix.TestserverGui.option.types.NoDamageOption;
import de.quarinix.TestserverGui.option.types.NoHungerOption;
import de.quarinix.TestserverGui.option.types.WaterBreathingOption;

import java.util.ArrayList;

public class OptionRegistry
{
    private static ArrayList<Option> options = new ArrayList<>();

    public static void registerOptions()
    {
        options.add(new WaterBreathingOption((short) 0));
        options.add(new NoDamageOption((short) 1));
        options.add(new NoHungerOption((short) 2));
        options.forEach(Option::registerListener);
    }

    public static ArrayList<Option> getOptions()
    {
        return options;
    }
}
