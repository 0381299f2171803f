// Stand-in for the Bukkit API: an item and its enchantment levels.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Unlike Bukkit's, this item has no amount or meta, only a type and enchantment levels.
 */
public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type){
        this.type = type;
    }

    public Material getType(){
        return type;
    }

    public int getEnchantmentLevel(Enchantment ench){
        return enchantments.getOrDefault(ench, 0);
    }

    public void addEnchantment(Enchantment ench, int level){
        if(level < 1 || level > ench.getMaxLevel() || !ench.canEnchantItem(this)){
            throw new IllegalArgumentException("Enchantment level " + level + " does not fit " + type);
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level){
        enchantments.put(ench, level);
    }
}
