// Stand-in for Minecraft's client: the game instance with its local player and the tab list of
// players that its connection knows.
package net.minecraft.client

import com.mojang.authlib.minecraft.MinecraftProfileTexture
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.util.ResourceLocation
import java.util.UUID

class Minecraft {
  var player: ClientPlayerEntity? = null
  val field_71439_g get() = player
  var connection: ClientPlayNetHandler? = null

  fun func_147114_u() = connection

  companion object {
    private val instance = Minecraft()
    fun getInstance() = instance
    fun func_71410_x() = instance
  }
}

class ClientPlayNetHandler {
  val playerInfoMap = HashMap<UUID, NetworkPlayerInfo>()
  fun func_175102_a(id: UUID) = playerInfoMap[id]
}

class NetworkPlayerInfo {
  val field_187107_a = HashMap<MinecraftProfileTexture.Type, ResourceLocation?>()
}
