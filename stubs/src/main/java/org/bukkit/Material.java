// Stand-in for the Bukkit API: the items that the plug-in, the example and the tests hand out.
package org.bukkit;

public enum Material {
    AIR, TRIDENT, BOW, CROSSBOW, GOLDEN_SWORD
}
