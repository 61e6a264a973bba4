// Stand-in for Forge: the game's event bus.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.EventBus

object MinecraftForge {
  val EVENT_BUS = EventBus()
}
