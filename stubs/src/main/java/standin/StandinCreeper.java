// Stand-in server's creeper: a living entity that can be powered.
package standin;

import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;

public class StandinCreeper extends StandinMob implements Creeper {
    private boolean powered;

    public StandinCreeper(World world, double maxHealth){
        super(EntityType.CREEPER, world, maxHealth);
    }

    public boolean isPowered(){
        return powered;
    }

    public void setPowered(boolean value){
        powered = value;
    }

    @Override
    public String toString(){
        return super.toString() + " powered " + powered;
    }
}
