/*
 * Strengthens hostile and some other mobs as they spawn, and rewrites the damage of several
 * attacks. onEntitySpawn runs on each creature spawn: it tags spawner-made mobs with metadata,
 * then, for each listed type, multiplies the current max health, sets fixed attack-damage and
 * speed bases, refills health and sometimes swaps in an enchanted weapon. projectileDamage
 * replaces the damage of certain projectiles, dragon attacks, sonic booms, fangs and witch potions
 * with fixed values, some picked by the victim world's difficulty. customDamage halves damage
 * taken by the ender dragon. The handlers share no state and act only through the event objects
 * Bukkit hands them.
 */
package fendario.mobs;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * Bukkit calls the handlers below only after an instance of this listener is registered with the
 * plugin manager; the class holds no fields, so one instance serves every world.
 */
public class stats implements Listener {
    /**
     * The type checks below test disjoint sets of entity types, so at most one stat branch runs
     * per spawn. Types not listed, and the ender dragon's empty branch, keep their vanilla stats
     * and only get the spawner tag.
     */
    @EventHandler
    public void onEntitySpawn(CreatureSpawnEvent event){
        LivingEntity e =event.getEntity();
        // Metadata must be owned by a plugin, so this looks up the one registered as "FendaRio".
        Plugin p = Bukkit.getPluginManager().getPlugin("FendaRio");
        // The "Spawner" tag is applied before any stat changes and to every spawned type, listed
        // or not; this class only writes it and never reads it back.
        if(event.getSpawnReason()== CreatureSpawnEvent.SpawnReason.SPAWNER){
            e.setMetadata("Spawner",new FixedMetadataValue(p,true));
        }
        if(e.getType() == EntityType.ZOMBIE||e.getType() == EntityType.DROWNED||e.getType() == EntityType.HUSK||e.getType() == EntityType.ZOMBIE_VILLAGER){
            // getValue reads the attribute's current value, not a default. The result is scaled
            // and written back as the new base, e.g. a max of 20 becomes 40.
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(6);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.25);
            // Health is set only after the max-health base is raised, because Bukkit rejects a
            // health value above the entity's current maximum; swapping these two steps would
            // throw for any multiplier above one.
            e.setHealth(max);
            if(e.getType() == EntityType.DROWNED){
                // Only drowned that already spawned holding a trident are re-armed, so unarmed
                // drowned stay unarmed.
                if(e.getEquipment().getItemInMainHand().getType() == Material.TRIDENT){
                ItemStack trident = new ItemStack(Material.TRIDENT);
                // The unsafe variant is needed because the checked addEnchantment refuses
                // enchantments an item type does not normally accept, and a trident does not take
                // this one.
                trident.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
                e.getEquipment().setItemInMainHand(trident);
                }
            }
        }
        // Uses the same doubling as the zombie group but with a higher damage base of 8.
        if(e.getType() == EntityType.ZOMBIFIED_PIGLIN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.25);
            e.setHealth(max);
        }
        // Wither skeletons and the two bow users share an outer check but get separate multipliers
        // and gear.
        if(e.getType() == EntityType.SKELETON||e.getType() == EntityType.STRAY||e.getType() == EntityType.WITHER_SKELETON){
            if(e.getType() == EntityType.WITHER_SKELETON){
                double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
                max = max *2;
                e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
                e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.27);
                e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(7.0d);
                e.setHealth(max);
            }
            if(e.getType() == EntityType.SKELETON||e.getType() == EntityType.STRAY){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            // A multiplier of 1.75 turns a max of 20 into 35.
            max = max *1.75;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.27);
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(6.0d);
            // Every skeleton and stray gets this new bow, replacing whatever it held; the checked
            // addEnchantment works here because bows accept both enchantments at level 1.
            ItemStack bow = new ItemStack(Material.BOW);
            bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
            bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
            e.getEquipment().setItemInMainHand(bow);
            }
        }
        // Creepers get no damage change; their threat comes from the charged state set below, plus
        // knockback resistance on a 0 to 1 scale.
        if(e.getType() == EntityType.CREEPER){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *1.5;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_KNOCKBACK_RESISTANCE).setBaseValue(0.55);
            e.setHealth(max);
            // The cast cannot fail because the entity's type was just checked to be a creeper.
            Creeper cr = (Creeper) event.getEntity();
            cr.setPowered(true);
        }
        // Both spider types share the same numbers, so a cave spider gets the same damage base of
        // 7 as a spider.
        if(e.getType() == EntityType.SPIDER||e.getType() == EntityType.CAVE_SPIDER){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(7.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.4);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.ENDERMAN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(13.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.3);
            e.setHealth(max);
        }
        // Iron golems are buffed like hostile mobs, with a damage base of 20 and doubled health.
        if(e.getType() == EntityType.IRON_GOLEM){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(20.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.3);
            e.setHealth(max);
        }
        // Guardians and elder guardians are separate types and are handled in separate blocks with
        // their own values.
        if(e.getType() == EntityType.GUARDIAN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(11.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.55);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.ELDER_GUARDIAN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(15.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.35);
            e.setHealth(max);
        }
        // The health multiplier of 1.5 applies to every piglin, but only crossbow holders get the
        // enchanted crossbow; melee piglins keep their weapon.
        if(e.getType() == EntityType.PIGLIN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.5;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            if(e.getEquipment().getItemInMainHand().getType() == Material.CROSSBOW){
                ItemStack cross = new ItemStack(Material.CROSSBOW);
                cross.addEnchantment(Enchantment.PIERCING, 1);
                cross.addEnchantment(Enchantment.QUICK_CHARGE, 3);
                e.getEquipment().setItemInMainHand(cross);
            }
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8.0d);
            e.setHealth(max);
        }
        // Brutes get no speed change, only health times 1.6 and a damage base of 12.
        if(e.getType() == EntityType.PIGLIN_BRUTE){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.6;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(12.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.BLAZE){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(9.0d);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.25);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.MAGMA_CUBE){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 2;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.7);
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8.0d);
            e.setHealth(max);
        }
        // Slimes, like magma cubes, get a fixed damage base that does not scale with their size,
        // while health still scales because it multiplies the size-based current max.
        if(e.getType() == EntityType.SLIME){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 2;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.7);
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(10.0d);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.GHAST){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 2;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        // The wither gets doubled health and a melee damage base; its skull damage is set
        // separately in projectileDamage.
        if(e.getType() == EntityType.WITHER){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(13.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.ENDER_DRAGON){

        }
        // The damage base of 45 covers the warden's melee hit; its sonic boom is rewritten by
        // cause in projectileDamage.
        if(e.getType() == EntityType.WARDEN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.6;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.35);
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(45.0);
            e.setHealth(max);
        }
        // Silverfish and endermites get a low damage base of 3 but still gain speed and health
        // times 1.5.
        if(e.getType() == EntityType.SILVERFISH||e.getType() == EntityType.ENDERMITE){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(3);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.3);
            e.setHealth(max);
        }
        // Axolotls only get doubled health, with no damage or speed change.
        if(e.getType() == EntityType.AXOLOTL){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.SHULKER){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            // Shulkers have no attack damage attribute on the host, so there is none to set.
            if(e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE) != null){
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(7.0d);
            }
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        // Both illagers share the health and speed changes; damage is split by type inside, and
        // health is refilled once at the end for either.
        if(e.getType() == EntityType.PILLAGER || e.getType() == EntityType.VINDICATOR){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 1.5;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.4);
            if(e.getType() == EntityType.PILLAGER){
                // As with piglins, only a pillager already holding a crossbow gets the
                // replacement, here with level 2 of each enchantment.
                if(e.getEquipment().getItemInMainHand().getType() == Material.CROSSBOW){
                ItemStack cross = new ItemStack(Material.CROSSBOW);
                cross.addEnchantment(Enchantment.PIERCING, 2);
                cross.addEnchantment(Enchantment.QUICK_CHARGE, 2);
                e.getEquipment().setItemInMainHand(cross);
                } 
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(6.0d);
            } 
            if(e.getType() == EntityType.VINDICATOR){
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(10.0d);
            }
            e.setHealth(max);
        }
        // The shared block doubles health for all three types; hoglin and zoglin share damage 9
        // and speed 0.35, and the ravager gets 18 and 0.4.
        if(e.getType() == EntityType.HOGLIN || e.getType() == EntityType.RAVAGER || e.getType() == EntityType.ZOGLIN){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max * 2;
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            if(e.getType() == EntityType.HOGLIN||e.getType() == EntityType.ZOGLIN){
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(9.0d);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.35);
            }
            if(e.getType() == EntityType.RAVAGER){
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(18.0d);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.4);
            }
            e.setHealth(max);
        }
        // Only health and damage change for evokers; their fangs get a fixed damage in
        // projectileDamage.
        if(e.getType() == EntityType.EVOKER){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(6);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.PHANTOM){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        if(e.getType() == EntityType.VEX){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *1.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(8.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.setHealth(max);
        }
        // Witches get the largest health multiplier here, 2.5, so a max of 26 would become 65.
        if(e.getType() == EntityType.WITCH){
            double max = e.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
            max = max *2.5;
            e.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE).setBaseValue(10.0d);
            e.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(max);
            e.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(0.28);
            e.setHealth(max);
        }
    }

    /**
     * Each check replaces the event's damage with a flat value, so enchantments, potion levels and
     * distance no longer change it once a branch matches. The victim can be any entity, including
     * players and other mobs.
     */
    @EventHandler
    public void projectileDamage(EntityDamageByEntityEvent e){
        // Requiring the PROJECTILE cause limits these overrides to direct hits by the projectile
        // itself.
        if(e.getCause()== EntityDamageEvent.DamageCause.PROJECTILE && e.getDamager().getType() == EntityType.SMALL_FIREBALL){
            e.setDamage(9.0);
        }
        if(e.getCause()== EntityDamageEvent.DamageCause.PROJECTILE && e.getDamager().getType() == EntityType.FIREBALL){
            e.setDamage(12.0);
        }
        if(e.getCause()== EntityDamageEvent.DamageCause.PROJECTILE && e.getDamager().getType() == EntityType.SHULKER_BULLET){
            e.setDamage(7.0);
        }
        // The world is looked up again by name from the server, which yields the victim's world;
        // on PEACEFUL none of the three branches match, so vanilla damage stands.
        if(e.getCause()== EntityDamageEvent.DamageCause.PROJECTILE && e.getDamager().getType() == EntityType.WITHER_SKULL){
            String world = e.getEntity().getWorld().getName();
            // Each difficulty step raises the damage, and hard is 1.5 times normal in each of the
            // three difficulty groups here: 12 to 18, 15 to 22.5, and 16 to 24.
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.EASY){
            e.setDamage(8.0d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.NORMAL){
            e.setDamage(12.0d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.HARD){
            e.setDamage(18.0d);
            }
        }
        // Only direct melee contact by the dragon counts; its breath is handled through the area
        // effect cloud below.
        if(e.getDamager().getType() == EntityType.ENDER_DRAGON && e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK){
            String world = e.getEntity().getWorld().getName();
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.EASY){
                e.setDamage(8.5d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.NORMAL){
                e.setDamage(15.0d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.HARD){
                e.setDamage(22.5d);
            }
        }
        // The cast is safe after the type check; only clouds whose source is the dragon get the
        // flat 10, so clouds from players or dispensers keep vanilla damage.
        if(e.getDamager().getType() == EntityType.AREA_EFFECT_CLOUD){
            AreaEffectCloud cloud = (AreaEffectCloud) e.getDamager();
            // the source may be missing or a dispenser block
            if(cloud.getSource() instanceof LivingEntity){
                LivingEntity entity = (LivingEntity) cloud.getSource();
                if(entity.getType() == EntityType.ENDER_DRAGON){
                    e.setDamage(10.0);
                }
            }
        }
        // This branch checks only the cause, not the damager, so every sonic boom is rewritten by
        // difficulty whoever produced it.
        if(e.getCause() == EntityDamageEvent.DamageCause.SONIC_BOOM){
            String world = e.getEntity().getWorld().getName();
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.EASY){
                e.setDamage(9.0d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.NORMAL){
                e.setDamage(16.0d);
            }
            if(Bukkit.getServer().getWorld(world).getDifficulty() == Difficulty.HARD){
                e.setDamage(24.0d);
            }
        }
        // Evoker fangs get 11 with no cause or difficulty check, so each fang bite deals 11.
        if(e.getDamager().getType() == EntityType.EVOKER_FANGS){
            e.setDamage(11.0d);
        }
        // The Projectile cast is safe because a splash potion entity is a projectile, which is
        // what exposes getShooter.
        if(e.getDamager().getType() == EntityType.SPLASH_POTION){
            Projectile potion = (Projectile) e.getDamager();
            // the shooter may be missing or a dispenser block
            if(potion.getShooter() instanceof LivingEntity){
                LivingEntity entity = (LivingEntity) potion.getShooter();
                // The MAGIC cause narrows this to the potion's instant damage, so only a witch's
                // harmful splash deals the flat 10.
                if(entity.getType() == EntityType.WITCH && e.getCause() == EntityDamageEvent.DamageCause.MAGIC){
                    e.setDamage(10.0d);
                }
            }
        }
    }
    /**
     * Bukkit also delivers EntityDamageByEntityEvent to handlers of EntityDamageEvent, so this
     * runs for melee, projectile and environmental damage alike.
     */
    @EventHandler
    public void customDamage(EntityDamageEvent e){
        if(e.getEntity().getType() == EntityType.ENDER_DRAGON){
            // Halves whatever damage the event carries when this handler runs, e.g. 15 becomes
            // 7.5; damage to any other entity passes through unchanged.
            double dmg = e.getDamage()/2;
            e.setDamage(dmg);
        }
    }
}
