/*
 * On player logout, returns early unless field_72995_K is set and otherwise clears that player's
 * cape through CapeUtil.
 */
package tga.capes

import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import org.apache.logging.log4j.LogManager

@Mod.EventBusSubscriber(modid = Capes.MOD_ID)
object Events {
  private val logger = LogManager.getLogger()

  @SubscribeEvent
  @JvmStatic
  fun onPlayerLoggedOut(event: PlayerEvent.PlayerLoggedOutEvent) {
    if (!event.entityLiving.field_70170_p.field_72995_K) {
      return
    }
    logger.info("Unloading cape for ${event.entityLiving.func_110124_au()}")
    // Removing the stored id as well means a later loadCape for this UUID applies the texture
    // again instead of returning early.
    CapeUtil.unloadCape(event.entityLiving.func_110124_au())
  }
}
