// Stand-in for the Bukkit API: a value that a plug-in owns.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit's FixedMetadataValue, this stub offers no typed getters such as asInt or asString,
 * only value().
 */
public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value){
        if(owningPlugin == null){
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    public Object value(){
        return value;
    }

    public Plugin getOwningPlugin(){
        return owningPlugin;
    }
}
