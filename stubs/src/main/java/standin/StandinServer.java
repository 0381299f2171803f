// Stand-in server: keeps worlds, loads a plug-in by its plugin.yml and fires events at its listeners.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandinServer implements Server, PluginManager {
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public StandinServer(){
        Bukkit.setServer(this);
    }

    // The record's components are World's getters.
    private record StandinWorld(String getName, Difficulty getDifficulty) implements World {
    }

    public World addWorld(String name, Difficulty difficulty){
        World world = new StandinWorld(name, difficulty);
        worlds.put(name, world);
        return world;
    }

    public World getWorld(String name){
        return worlds.get(name);
    }

    public PluginManager getPluginManager(){
        return this;
    }

    public Plugin getPlugin(String name){
        return plugins.get(name);
    }

    /** Reads plugin.yml from the plug-in's class loader, creates its main class, registers it under its name and enables it. */
    public Plugin loadPlugin(ClassLoader loader) throws Exception {
        // plugin.yml's flat "key: value" lines read as properties.
        Properties yml = new Properties();
        try(InputStream in = loader.getResourceAsStream("plugin.yml")){
            yml.load(in);
        }
        Plugin plugin = (Plugin) loader.loadClass(yml.getProperty("main")).getConstructor().newInstance();
        plugins.put(yml.getProperty("name"), plugin);
        plugin.onEnable();
        return plugin;
    }

    /**
     * The plugin argument is ignored and only public methods are scanned; Bukkit ties handlers to
     * their plug-in, refuses a disabled one and also scans declared non-public methods.
     */
    public void registerEvents(Listener listener, Plugin plugin){
        for(Method method : listener.getClass().getMethods()){
            if(method.isAnnotationPresent(EventHandler.class)){
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** Calls every handler whose parameter is the event's class or a superclass of it. */
    public void callEvent(Event event){
        for(Map.Entry<Listener, Method> handler : handlers){
            // Handlers run in registration order with no priorities, and unlike Bukkit no
            // one-parameter check is made.
            if(handler.getValue().getParameterTypes()[0].isInstance(event)){
                try{
                    handler.getValue().invoke(handler.getKey(), event);
                }catch(ReflectiveOperationException ex){
                    // A throwing handler stops the dispatch and propagates, wrapped; Bukkit logs
                    // it and goes on to the next handler.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue(), ex);
                }
            }
        }
    }

    /** The example: loads the plug-in jar named on the command line into a server with one NORMAL world and prints a few spawns and hits before and after. */
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer();
        World world = server.addWorld("world", Difficulty.NORMAL);
        server.loadPlugin(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, StandinServer.class.getClassLoader()));
        server.spawn(new StandinMob(EntityType.ZOMBIE, world, 20), SpawnReason.SPAWNER);
        server.spawn(new StandinCreeper(world, 20), SpawnReason.NATURAL);
        server.spawn(new StandinMob(EntityType.GHAST, world, 10), SpawnReason.NATURAL);
        StandinMob player = new StandinMob(EntityType.PLAYER, world, 20);
        server.hit(new EntityDamageByEntityEvent(new StandinShot(EntityType.FIREBALL, world, null), player, DamageCause.PROJECTILE, 6));
        server.hit(new EntityDamageByEntityEvent(new StandinMob(EntityType.ENDER_DRAGON, world, 200), player, DamageCause.ENTITY_ATTACK, 10));
        server.hit(new EntityDamageEvent(new StandinMob(EntityType.ENDER_DRAGON, world, 200), DamageCause.PROJECTILE, 20));
    }

    private void spawn(StandinMob mob, SpawnReason reason){
        System.out.println(reason + " spawn: " + mob);
        callEvent(new CreatureSpawnEvent(mob, reason));
        System.out.println("  becomes " + mob);
    }

    private void hit(EntityDamageEvent event){
        double before = event.getDamage();
        callEvent(event);
        String by = event instanceof EntityDamageByEntityEvent byEntity ? " by " + byEntity.getDamager().getType() : "";
        System.out.println(event.getCause() + " hit on " + event.getEntity().getType() + by + ": " + before + " -> " + event.getDamage());
    }
}
