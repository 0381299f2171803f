// Stand-in server's entity: its type, its world and the metadata that plug-ins set on it.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;

public abstract class StandinEntity implements Entity {
    private final EntityType type;
    private final World world;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    protected StandinEntity(EntityType type, World world){
        this.type = type;
        this.world = world;
    }

    public EntityType getType(){
        return type;
    }

    public World getWorld(){
        return world;
    }

    /**
     * This replaces the key's whole list, while Bukkit keeps one value per owning plug-in under
     * each key.
     */
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue){
        metadata.put(metadataKey, List.of(newMetadataValue));
    }

    public List<MetadataValue> getMetadata(String metadataKey){
        return metadata.getOrDefault(metadataKey, List.of());
    }

    @Override
    public String toString(){
        StringBuilder text = new StringBuilder(type.name());
        metadata.forEach((key, values) -> text.append(' ').append(key).append('=').append(values.get(0).value()));
        return text.toString();
    }
}
