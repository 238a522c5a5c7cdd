/*
 * Builds Bukkit item stacks and sets an optional display name and lore on them by reading the
 * stack's item meta, changing it, and writing it back.
 */
package de.quarinix.TestServerGui.items;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory
{
    public static ItemStack createItemStack(Material material, int amount, short data, String name, List lore)
    {
        final ItemStack stack = new ItemStack(material, amount, data);

        applyNameAndLore(stack, name, lore);

        return stack;
    }

    public static ItemStack applyNameAndLore(final ItemStack stack, String name, List lore)
    {
        final ItemMeta itemMeta = stack.getItemMeta();
        // A null name or lore leaves that field as it was, so a caller can set just one of them.
        if (name != null)
            itemMeta.setDisplayName(name);

        if (lore != null)
            itemMeta.setLore(lore);

        stack.setItemMeta(itemMeta);

        return stack;
    }
}
