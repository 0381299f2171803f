package fendario;

import fendario.mobs.stats;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plug-in: registers the mob listener when the server enables it.
 */
public class FendaRio extends JavaPlugin {
    @Override
    public void onEnable(){
        getServer().getPluginManager().registerEvents(new stats(), this);
    }
}
