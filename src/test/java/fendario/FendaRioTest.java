/*
 * Runs the plug-in inside StandinServer and checks, through the events the server fires, what its
 * listener does to spawned mobs and to damage. Each test gets a fresh server, a NORMAL world named
 * world and the plug-in loaded from plugin.yml, so no handler outlives a test. Spawn helpers
 * return the same mob, changed in place. Hit helpers return the damage left from a base of 5, so 5
 * means the listener kept it.
 */
package fendario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Difficulty;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandinCreeper;
import standin.StandinMob;
import standin.StandinServer;
import standin.StandinShot;

/** What the plug-in does, with the plug-in loaded by the stand-in server from its plugin.yml. */
class FendaRioTest {
    private StandinServer server;
    private World world;

    @BeforeEach
    void start() throws Exception {
        // The constructor makes this Bukkit's static server, which JavaPlugin.getServer reads
        // during onEnable, so it has to exist before loadPlugin.
        server = new StandinServer();
        world = server.addWorld("world", Difficulty.NORMAL);
        // The test class loader must see plugin.yml, whose main and name keys give the class to
        // create and the name getPlugin finds it under.
        server.loadPlugin(getClass().getClassLoader());
    }

    private StandinMob spawn(StandinMob mob, SpawnReason reason){
        server.callEvent(new CreatureSpawnEvent(mob, reason));
        return mob;
    }

    private StandinMob spawn(EntityType type, Material held){
        StandinMob mob = new StandinMob(type, world, 20);
        mob.setItemInMainHand(new ItemStack(held));
        return spawn(mob, SpawnReason.NATURAL);
    }

    private static double value(StandinMob mob, Attribute attribute){
        return mob.getAttribute(attribute).getValue();
    }

    private double hit(Entity damager, World at, DamageCause cause){
        // The victim is always a fresh player in world at, and the damage before any handler runs
        // is always 5.
        EntityDamageEvent event = new EntityDamageByEntityEvent(damager, new StandinMob(EntityType.PLAYER, at, 20), cause, 5);
        server.callEvent(event);
        return event.getDamage();
    }

    private StandinShot shot(EntityType type, EntityType source){
        // A null source gives a shot with no shooter or cloud source; otherwise a fresh mob of
        // that type fills both.
        return new StandinShot(type, world, source == null ? null : new StandinMob(source, world, 20));
    }

    @Test
    void serverLoadsPluginAndEventsReachItsListener(){
        assertInstanceOf(FendaRio.class, server.getPluginManager().getPlugin("FendaRio"));
        assertEquals(20, value(spawn(new StandinMob(EntityType.GHAST, world, 10), SpawnReason.NATURAL), Attribute.GENERIC_MAX_HEALTH));
    }

    @Test
    void spawnScalesStats(){
        StandinMob zombie = spawn(new StandinMob(EntityType.ZOMBIE, world, 20), SpawnReason.NATURAL);
        assertEquals(40, value(zombie, Attribute.GENERIC_MAX_HEALTH));
        assertEquals(40, zombie.getHealth());
        // StandinMob starts these attributes at 0, so 6 and 0.25 cannot come from scaling a base
        // value; the listener sets them.
        assertEquals(6, value(zombie, Attribute.GENERIC_ATTACK_DAMAGE));
        assertEquals(0.25, value(zombie, Attribute.GENERIC_MOVEMENT_SPEED));
        // Creepers, shulkers and ender dragons, like ghasts, have no attack damage attribute in
        // StandinMob, so these spawns run the listener with getAttribute returning null for it.
        StandinMob creeper = spawn(new StandinCreeper(world, 20), SpawnReason.NATURAL);
        assertEquals(30, creeper.getHealth());
        assertEquals(0.55, value(creeper, Attribute.GENERIC_KNOCKBACK_RESISTANCE));
        assertEquals(60, spawn(new StandinMob(EntityType.SHULKER, world, 30), SpawnReason.NATURAL).getHealth());
        StandinMob dragon = spawn(new StandinMob(EntityType.ENDER_DRAGON, world, 200), SpawnReason.NATURAL);
        assertEquals(200, value(dragon, Attribute.GENERIC_MAX_HEALTH));
    }

    @Test
    void onlySpawnerMobsGetTheSpawnerMark(){
        // StandinEntity keeps one value per key, so get(0) is the mark; its owner must be the same
        // plug-in registered as FendaRio.
        MetadataValue mark = spawn(new StandinMob(EntityType.ZOMBIE, world, 20), SpawnReason.SPAWNER).getMetadata("Spawner").get(0);
        assertEquals(true, mark.value());
        assertSame(server.getPluginManager().getPlugin("FendaRio"), mark.getOwningPlugin());
        StandinMob natural = spawn(new StandinMob(EntityType.ZOMBIE, world, 20), SpawnReason.NATURAL);
        assertTrue(natural.getMetadata("Spawner").isEmpty());
        assertEquals(40, natural.getHealth());
    }

    @Test
    void spawnRearmsMobsAndChargesCreepers(){
        // ItemStack's addEnchantment rejects DAMAGE_ALL on a trident, since it fits only swords
        // and axes, so this level 3 can only come from addUnsafeEnchantment.
        assertEquals(3, spawn(EntityType.DROWNED, Material.TRIDENT).getItemInMainHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        ItemStack bow = spawn(EntityType.STRAY, Material.AIR).getItemInMainHand();
        assertEquals(Material.BOW, bow.getType());
        assertEquals(1, bow.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK));
        assertEquals(1, bow.getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
        ItemStack piglins = spawn(EntityType.PIGLIN, Material.CROSSBOW).getItemInMainHand();
        assertEquals(1, piglins.getEnchantmentLevel(Enchantment.PIERCING));
        assertEquals(3, piglins.getEnchantmentLevel(Enchantment.QUICK_CHARGE));
        ItemStack pillagers = spawn(EntityType.PILLAGER, Material.CROSSBOW).getItemInMainHand();
        assertEquals(2, pillagers.getEnchantmentLevel(Enchantment.PIERCING));
        assertEquals(2, pillagers.getEnchantmentLevel(Enchantment.QUICK_CHARGE));
        assertTrue(((StandinCreeper) spawn(new StandinCreeper(world, 20), SpawnReason.NATURAL)).isPowered());
    }

    @Test
    void mobsWithoutTheirRangedWeaponKeepWhatTheyHold(){
        for(EntityType type : new EntityType[]{EntityType.DROWNED, EntityType.PIGLIN}){
            StandinMob mob = new StandinMob(type, world, 20);
            ItemStack sword = new ItemStack(Material.GOLDEN_SWORD);
            mob.setItemInMainHand(sword);
            // assertSame checks identity, so the listener may change this stack in place but must
            // not put another one in the hand.
            assertSame(sword, spawn(mob, SpawnReason.NATURAL).getItemInMainHand());
        }
    }

    @Test
    void fixedDamage(){
        // Each damager type replaces the base 5 with its own fixed amount, but only under the
        // cause paired with it here.
        assertEquals(9, hit(shot(EntityType.SMALL_FIREBALL, null), world, DamageCause.PROJECTILE));
        assertEquals(12, hit(shot(EntityType.FIREBALL, null), world, DamageCause.PROJECTILE));
        assertEquals(7, hit(shot(EntityType.SHULKER_BULLET, null), world, DamageCause.PROJECTILE));
        assertEquals(11, hit(shot(EntityType.EVOKER_FANGS, null), world, DamageCause.MAGIC));
        // StandinShot is both projectile and cloud, so one helper builds fangs, clouds and
        // potions, with the source as shooter and cloud source.
        assertEquals(10, hit(shot(EntityType.AREA_EFFECT_CLOUD, EntityType.ENDER_DRAGON), world, DamageCause.MAGIC));
        assertEquals(10, hit(shot(EntityType.SPLASH_POTION, EntityType.WITCH), world, DamageCause.MAGIC));
    }

    @Test
    void damagerWithAnotherCauseKeepsDamage(){
        // The same damagers under ENTITY_ATTACK, and a witch's potion under PROJECTILE, keep 5, so
        // the cause must match as well.
        for(EntityType type : new EntityType[]{EntityType.SMALL_FIREBALL, EntityType.FIREBALL, EntityType.SHULKER_BULLET}){
            assertEquals(5, hit(shot(type, null), world, DamageCause.ENTITY_ATTACK));
        }
        assertEquals(5, hit(shot(EntityType.SPLASH_POTION, EntityType.WITCH), world, DamageCause.PROJECTILE));
    }

    @Test
    void cloudsAndPotionsWithoutTheirSourceKeepDamage(){
        // A cloud counts only from an ender dragon and a potion only from a witch; no source or
        // another source keeps 5.
        assertEquals(5, hit(shot(EntityType.AREA_EFFECT_CLOUD, null), world, DamageCause.MAGIC));
        assertEquals(5, hit(shot(EntityType.AREA_EFFECT_CLOUD, EntityType.WITCH), world, DamageCause.MAGIC));
        assertEquals(5, hit(shot(EntityType.SPLASH_POTION, null), world, DamageCause.MAGIC));
        assertEquals(5, hit(shot(EntityType.SPLASH_POTION, EntityType.EVOKER), world, DamageCause.MAGIC));
    }

    @Test
    void damageByDifficulty(){
        // Rows are wither skull, ender dragon and warden, columns EASY, NORMAL and HARD; each HARD
        // value is 1.5 times NORMAL, as 12 to 18 for the skull.
        double[][] expected = {{8, 12, 18}, {8.5, 15, 22.5}, {9, 16, 24}};
        Difficulty[] difficulties = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
        for(int i = 0; i < 3; i++){
            // Damager and victim share the new world, so these cases do not tell which of the two
            // supplies the difficulty.
            World at = server.addWorld(difficulties[i].name(), difficulties[i]);
            assertEquals(expected[0][i], hit(new StandinShot(EntityType.WITHER_SKULL, at, null), at, DamageCause.PROJECTILE));
            assertEquals(expected[1][i], hit(new StandinMob(EntityType.ENDER_DRAGON, at, 200), at, DamageCause.ENTITY_ATTACK));
            assertEquals(expected[2][i], hit(new StandinMob(EntityType.WARDEN, at, 500), at, DamageCause.SONIC_BOOM));
        }
    }

    @Test
    void peacefulKeepsDifficultyDamage(){
        World peaceful = server.addWorld("peaceful", Difficulty.PEACEFUL);
        assertEquals(5, hit(new StandinShot(EntityType.WITHER_SKULL, peaceful, null), peaceful, DamageCause.PROJECTILE));
        assertEquals(5, hit(new StandinMob(EntityType.ENDER_DRAGON, peaceful, 200), peaceful, DamageCause.ENTITY_ATTACK));
        assertEquals(5, hit(new StandinMob(EntityType.WARDEN, peaceful, 500), peaceful, DamageCause.SONIC_BOOM));
    }

    @Test
    void dragonTakesHalfDamage(){
        // A plain damage event with the dragon as victim and no damager: 20 becomes 10, and only
        // handlers that accept EntityDamageEvent run.
        EntityDamageEvent event = new EntityDamageEvent(new StandinMob(EntityType.ENDER_DRAGON, world, 200), DamageCause.PROJECTILE, 20);
        server.callEvent(event);
        assertEquals(10, event.getDamage());
    }
}
