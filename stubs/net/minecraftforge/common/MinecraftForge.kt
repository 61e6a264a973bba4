// Stand-in for Forge (not the real Forge): the game's event bus.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.EventBus

object MinecraftForge {
  val EVENT_BUS = EventBus()
}
