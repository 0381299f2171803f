// Stand-in server's projectile or area effect cloud, with the entity that made it, or none.
package standin;

import org.bukkit.World;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class StandinShot extends StandinEntity implements Projectile, AreaEffectCloud {
    private final ProjectileSource source;

    public StandinShot(EntityType type, World world, ProjectileSource source){
        super(type, world);
        this.source = source;
    }

    public ProjectileSource getShooter(){
        return source;
    }

    public ProjectileSource getSource(){
        return source;
    }
}
