package de.quarinix.TestServerGui.options;

import de.quarinix.TestServerGui.options.types.NoDamageOption;
import de.quarinix.TestServerGui.options.types.NoHungerOption;
import de.quarinix.TestServerGui.options.types.WaterBreathingOption;

import java.util.ArrayList;

/**
 * Registry that contains all the options.
 */
public class OptionRegistry {

	/**
	 * Filled only by init, which must run exactly once before the list is used.
	 */
	private static ArrayList<Option> options = new ArrayList<>();
	
	/**
	 * Initializes all the Options.
	 */
	public static void init(){
		//add all option classes
		options.add(new WaterBreathingOption((short)0));
		// The index is the bit position in every player's stored settings, so changing an existing
		// option's index remaps saved values.
		options.add(new NoDamageOption((short)1));
		options.add(new NoHungerOption((short)2));
		//new options must have an unique index
	}
	
	/**
	 * @return the set of all options
	 */
	public static ArrayList<Option> getOptions(){
		// Returns the live list, so changes made by callers affect the registry.
		return options;
	}
	
	/**
	 * @param c - class of the desired option 
	 * @return the Option instance of the passed in class
	 */
	public static Option getOption(Class c){
		for(Option o : options){
			// Only the exact class matches, not subclasses. Returns null when none matches.
			if(o.getClass() == c){
				return o;
			}
		}
		return null;
	}
	
	/**
	 * @param title - title of the desired option
	 * @return the Option instance of the given title
	 */
	public static Option getOption(String title){
		for(Option o : options){
			if(o.getTitle().equalsIgnoreCase(title)){
				return o;
			}
		}
		return null;
	}
}
