// Stand-in of the host server's Bukkit API (not the real one): marks a listener method that receives events.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Bukkit's also takes priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
