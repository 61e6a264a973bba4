package tga.capes

import com.mojang.authlib.minecraft.MinecraftProfileTexture
import net.minecraft.client.ClientPlayNetHandler
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.util.ResourceLocation
import org.apache.logging.log4j.LogManager
import java.util.HashMap
import java.util.UUID

/**
 * Remembers the cape id applied to each player UUID on the current connection, so repeated loads of
 * the same cape can return early.
 */
object CapeUtil {
  private val logger = LogManager.getLogger()
  private val playerCapeMap = HashMap<UUID, String>()
  // The connection the stored ids were set under; a new one brings fresh player info.
  private var connection: ClientPlayNetHandler? = null

  fun loadCape(clientPlayerEntity: AbstractClientPlayerEntity, capeId: String) {
    loadCape(clientPlayerEntity.func_110124_au(), capeId)
  }

  fun loadCape(playerId: UUID, capeId: String) {
    val minecraft = Minecraft.func_71410_x()
    val handler = minecraft.func_147114_u()
    if (handler !== connection) {
      playerCapeMap.clear()
      connection = handler
    }
    // If the player already wears this cape, no-op
    if (playerCapeMap[playerId] == capeId) {
      return
    }

    if (handler != null) {
      val playerInfo = handler.func_175102_a(playerId)
      if (playerInfo != null) {
        val texture = ResourceLocation(Capes.MOD_ID, "textures/item/cape/$capeId.png")

        // The same texture goes under both the CAPE and ELYTRA keys, so one cape id sets both.
        playerInfo.field_187107_a[MinecraftProfileTexture.Type.CAPE] = texture
        playerInfo.field_187107_a[MinecraftProfileTexture.Type.ELYTRA] = texture
        // Recorded only after the textures are set; if the handler or player info is null, nothing
        // is stored and a later call with the same id tries again.
        playerCapeMap[playerId] = capeId
        logger.debug("Setting cape of $playerId to $capeId")
      }
    }
  }

  fun unloadCape(clientPlayerEntity: AbstractClientPlayerEntity) {
    unloadCape(clientPlayerEntity.func_110124_au())
  }

  fun unloadCape(playerId: UUID) {
    val minecraft = Minecraft.func_71410_x()
    val handler = minecraft.func_147114_u()
    if (handler != null) {
      val playerInfo = handler.func_175102_a(playerId)
      if (playerInfo != null) {
        playerInfo.field_187107_a[MinecraftProfileTexture.Type.CAPE] = null
        playerInfo.field_187107_a[MinecraftProfileTexture.Type.ELYTRA] = null
        // The entry is removed only when player info was found, so an unmatched unload leaves the
        // stored id in place.
        playerCapeMap.remove(playerId)
      }
    }
  }
}
