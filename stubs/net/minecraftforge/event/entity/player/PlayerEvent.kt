// Stand-in for Forge's player events.
package net.minecraftforge.event.entity.player

import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.eventbus.api.Event

/**
 * Skips LivingEvent, which Forge's extends.
 */
open class PlayerEvent(val entityLiving: PlayerEntity) : Event() {
  class PlayerLoggedOutEvent(player: PlayerEntity) : PlayerEvent(player)
}
