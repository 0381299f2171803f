// Stand-in for the Bukkit API: each enchantment's maximum level and the items it fits.
package org.bukkit.enchantments;

import java.util.function.Predicate;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Only these five enchantments exist in this stub, while Bukkit's Enchantment defines many more,
 * each with a key and a name.
 */
public class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Enchantment(5, m -> m.name().endsWith("_SWORD") || m.name().endsWith("_AXE"));
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment(2, m -> m == Material.BOW);
    public static final Enchantment ARROW_DAMAGE = new Enchantment(5, m -> m == Material.BOW);
    public static final Enchantment PIERCING = new Enchantment(4, m -> m == Material.CROSSBOW);
    public static final Enchantment QUICK_CHARGE = new Enchantment(3, m -> m == Material.CROSSBOW);

    private final int maxLevel;
    private final Predicate<Material> fits;

    private Enchantment(int maxLevel, Predicate<Material> fits){
        this.maxLevel = maxLevel;
        this.fits = fits;
    }

    public int getMaxLevel(){
        return maxLevel;
    }

    public boolean canEnchantItem(ItemStack item){
        return fits.test(item.getType());
    }
}
