// Stand-in server's living entity: up to four attributes held as base values, health and a main hand.
package standin;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class StandinMob extends StandinEntity implements LivingEntity, EntityEquipment {
    // As on the host, these types have no attack damage attribute, so getAttribute returns null.
    private static final Set<EntityType> NO_ATTACK_DAMAGE = EnumSet.of(EntityType.CREEPER, EntityType.GHAST, EntityType.ENDER_DRAGON, EntityType.SHULKER);
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private double health;
    private ItemStack hand = new ItemStack(Material.AIR);

    public StandinMob(EntityType type, World world, double maxHealth){
        super(type, world);
        for(Attribute attribute : Attribute.values()){
            // Every attribute but max health starts at base 0, whereas the game gives each mob
            // type its own defaults.
            attributes.put(attribute, new Value());
        }
        if(NO_ATTACK_DAMAGE.contains(type)){
            attributes.remove(Attribute.GENERIC_ATTACK_DAMAGE);
        }
        attributes.get(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxHealth);
        health = maxHealth;
    }

    public AttributeInstance getAttribute(Attribute attribute){
        return attributes.get(attribute);
    }

    public double getHealth(){
        return health;
    }

    public void setHealth(double health){
        if(health < 0 || health > getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()){
            throw new IllegalArgumentException("Health must be between 0 and the max health, but was " + health);
        }
        this.health = health;
    }

    public EntityEquipment getEquipment(){
        // The mob is its own equipment, so both ways of setting the main hand change one field.
        return this;
    }

    public ItemStack getItemInMainHand(){
        return hand;
    }

    public void setItemInMainHand(ItemStack item){
        hand = item;
    }

    @Override
    public String toString(){
        return super.toString() + " health " + health + " " + attributes + " hand " + hand.getType();
    }

    // With no modifiers, the value is the base value.
    private static class Value implements AttributeInstance {
        private double base;

        public double getValue(){
            return base;
        }

        public void setBaseValue(double value){
            base = value;
        }

        @Override
        public String toString(){
            return String.valueOf(base);
        }
    }
}
